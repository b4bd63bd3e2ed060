/*
 * Exposes the five views of the login_select_application_type layout as public final fields: two
 * text views, an image and two buttons. Static methods obtain an instance. Inflating or binding
 * without a component uses DataBindingUtil's default component. The component-taking overloads
 * pass the layout id to ViewDataBinding, which returns the concrete subclass whose constructor
 * supplies the fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

public abstract class LoginSelectApplicationTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTypeMessageTextView;

  @NonNull
  public final TextView accountTypeTitleTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialButton selectAgentAppButton;

  @NonNull
  public final MaterialButton selectClientAppButton;

  /**
   * Parameter order is fixed by the subclass's call, which casts each entry of its bindings array.
   * Reordering here without changing that call would put views in the wrong fields or make the
   * casts fail.
   */
  protected LoginSelectApplicationTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountTypeMessageTextView, TextView accountTypeTitleTextView,
      ImageView imageView2, MaterialButton selectAgentAppButton,
      MaterialButton selectClientAppButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTypeMessageTextView = accountTypeMessageTextView;
    this.accountTypeTitleTextView = accountTypeTitleTextView;
    this.imageView2 = imageView2;
    this.selectAgentAppButton = selectAgentAppButton;
    this.selectClientAppButton = selectClientAppButton;
  }

  @NonNull
  public static LoginSelectApplicationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectApplicationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters whether or not attachToRoot adds the new view to it.
    return ViewDataBinding.<LoginSelectApplicationTypeBinding>inflateInternal(inflater, R.layout.login_select_application_type, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSelectApplicationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSelectApplicationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view unattached, with no parent layout parameters applied.
    return ViewDataBinding.<LoginSelectApplicationTypeBinding>inflateInternal(inflater, R.layout.login_select_application_type, null, false, component);
  }

  public static LoginSelectApplicationTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSelectApplicationTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's tree came from login_select_application_type, since bind
    // chooses the binding class by that layout id.
    return (LoginSelectApplicationTypeBinding)bind(component, view, R.layout.login_select_application_type);
  }
}

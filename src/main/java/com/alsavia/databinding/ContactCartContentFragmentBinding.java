/*
 * Declares the typed view fields of the contact_cart_content_fragment layout for the data binding
 * runtime: a content FrameLayout and an AppProgressBar. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, which create the binding object,
 * an instance of a concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply, through the constructor, the views
 * found in the inflated tree.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public abstract class ContactCartContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final AppProgressBar loadingProgressBar;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass
   * passes in the views it has already matched by id.
   */
  protected ContactCartContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrameLayout, AppProgressBar loadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrameLayout = contentFrameLayout;
    this.loadingProgressBar = loadingProgressBar;
  }

  @NonNull
  public static ContactCartContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactCartContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactCartContentFragmentBinding>inflateInternal(inflater, R.layout.contact_cart_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactCartContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactCartContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view tree.
    return ViewDataBinding.<ContactCartContentFragmentBinding>inflateInternal(inflater, R.layout.contact_cart_content_fragment, null, false, component);
  }

  @NonNull
  public static ContactCartContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactCartContentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding to create over view; the result is cast to
    // this abstract type.
    return (ContactCartContentFragmentBinding)bind(component, view, R.layout.contact_cart_content_fragment);
  }
}

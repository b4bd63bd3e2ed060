/*
 * Declares the typed view fields of the external_sso_login_fragment layout: a title, two password
 * inputs together with their enclosing TextInputLayouts, a forgot-password link button, and a next
 * button. The static factories pass that layout id to ViewDataBinding.inflateInternal or to bind.
 * The data binding mapper then builds the concrete binding that fills these fields through the
 * protected constructor. The overloads without a component use DataBindingUtil's default
 * component, while the deprecated overloads take the component explicitly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;

public abstract class ExternalSsoLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final MaterialButton forgotPasswordLinkButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The concrete subclass calls this with the views taken from its mapped array, together with the
   * number of observable fields it watches.
   */
  protected ExternalSsoLoginFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText confirmPasswordTextInputEditText,
      TextInputLayout confirmPasswordTextInputLayout, MaterialButton forgotPasswordLinkButton,
      MaterialButton nextButton, TextInputEditText passwordTextInputEditText,
      TextInputLayout passwordTextInputLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.forgotPasswordLinkButton = forgotPasswordLinkButton;
    this.nextButton = nextButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ExternalSsoLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper creates for this
    // layout id.
    return ViewDataBinding.<ExternalSsoLoginFragmentBinding>inflateInternal(inflater, R.layout.external_sso_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExternalSsoLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated view has no container layout params until the caller adds it
    // to a parent.
    return ViewDataBinding.<ExternalSsoLoginFragmentBinding>inflateInternal(inflater, R.layout.external_sso_login_fragment, null, false, component);
  }

  @NonNull
  public static ExternalSsoLoginFragmentBinding bind(@NonNull View view) {
    // This binds a view tree that is already inflated, and its view must be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoLoginFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ExternalSsoLoginFragmentBinding)bind(component, view, R.layout.external_sso_login_fragment);
  }
}

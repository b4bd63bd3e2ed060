/*
 * Declares the typed view fields of the external_sso_forgot_password_fragment layout, along with
 * static factories that send inflating and binding through ViewDataBinding using that layout id.
 * The data binding mapper picks the concrete subclass for the layout, and that subclass maps the
 * views and fills these fields through the protected constructor. The overloads without a
 * component pass DataBindingUtil's default component, while the deprecated overloads take the
 * component explicitly.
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
import com.alsavia.R;

public abstract class ExternalSsoForgotPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final TextView forgotPasswordTitleTextView;

  @NonNull
  public final TextInputEditText resetPasswordTextInputEditText;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected ExternalSsoForgotPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton forgotPasswordButton,
      TextView forgotPasswordTitleTextView, TextInputEditText resetPasswordTextInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordButton = forgotPasswordButton;
    this.forgotPasswordTitleTextView = forgotPasswordTitleTextView;
    this.resetPasswordTextInputEditText = resetPasswordTextInputEditText;
  }

  @NonNull
  public static ExternalSsoForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper creates for this
    // layout id.
    return ViewDataBinding.<ExternalSsoForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.external_sso_forgot_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExternalSsoForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root gets no container layout params.
    return ViewDataBinding.<ExternalSsoForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.external_sso_forgot_password_fragment, null, false, component);
  }

  @NonNull
  public static ExternalSsoForgotPasswordFragmentBinding bind(@NonNull View view) {
    // This binds a view tree that is already inflated; the view must be the root of this layout
    // for the mapper to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoForgotPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the mapper returns for this layout id.
    return (ExternalSsoForgotPasswordFragmentBinding)bind(component, view, R.layout.external_sso_forgot_password_fragment);
  }
}

/*
 * Declares typed fields for the login form's text inputs, their layouts, its buttons and the
 * included toolbar. Every inflate and bind overload here goes through ViewDataBinding with
 * R.layout.login_main, using DataBindingUtil's default component unless one is passed.
 * LoginMainBindingImpl supplies the view instances through the protected constructor. No bindable
 * variables are declared, so callers work with the fields directly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;

public abstract class LoginMainBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final Button loginInstructionsButton;

  @NonNull
  public final MaterialButton loginSignInButton;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * This is a nested binding rather than a view. The toolbar's children are reached through it,
   * and it is built by CommonToolbarBinding.bind on the included layout's root.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextInputEditText usernameTextInputEditText;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Arguments are stored unchanged. _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected LoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton forgotPasswordButton, Button loginInstructionsButton,
      MaterialButton loginSignInButton, TextInputEditText passwordTextInputEditText,
      TextInputLayout passwordTextInputLayout, CommonToolbarBinding toolbar,
      TextInputEditText usernameTextInputEditText, TextInputLayout usernameTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginInstructionsButton = loginInstructionsButton;
    this.loginSignInButton = loginSignInButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.toolbar = toolbar;
    this.usernameTextInputEditText = usernameTextInputEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attach handling is left to the library, together with the root and the flag.
    return ViewDataBinding.<LoginMainBinding>inflateInternal(inflater, R.layout.login_main, root, attachToRoot, component);
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the result is a detached root.
    return ViewDataBinding.<LoginMainBinding>inflateInternal(inflater, R.layout.login_main, null, false, component);
  }

  @NonNull
  public static LoginMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of login_main, because the layout id passed here is what the
    // library uses to choose the binding class.
    return (LoginMainBinding)bind(component, view, R.layout.login_main);
  }
}

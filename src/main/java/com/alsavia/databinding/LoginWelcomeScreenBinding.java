/*
 * Holds the province picker and the select-province button of the login_welcome_screen layout and
 * offers static factories that produce a binding for it. Calls without a component use
 * DataBindingUtil's default component. The component-taking overloads give the layout id to
 * ViewDataBinding's inflateInternal or bind, which builds the subclass that fills the two fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;
import com.alsavia.ui.login.LoginNumberPicker;

public abstract class LoginWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final LoginNumberPicker provincesPicker;

  @NonNull
  public final MaterialButton selectProvinceButton;

  /**
   * Stores the views in the order the subclass passes them, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LoginWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginNumberPicker provincesPicker, MaterialButton selectProvinceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provincesPicker = provincesPicker;
    this.selectProvinceButton = selectProvinceButton;
  }

  @NonNull
  public static LoginWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout parameters even when attachToRoot is false.
    return ViewDataBinding.<LoginWelcomeScreenBinding>inflateInternal(inflater, R.layout.login_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached.
    return ViewDataBinding.<LoginWelcomeScreenBinding>inflateInternal(inflater, R.layout.login_welcome_screen, null, false, component);
  }

  public static LoginWelcomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from login_welcome_screen.
    return (LoginWelcomeScreenBinding)bind(component, view, R.layout.login_welcome_screen);
  }
}

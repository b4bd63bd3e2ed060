/*
 * Gives typed access to the login_with_code layout through ten final fields. One of them is an
 * included toolbar, held as its own CommonToolbarBinding. The static inflate and bind methods
 * resolve the layout through ViewDataBinding, which builds the concrete subclass. That subclass
 * passes the looked-up views to the protected constructor in a fixed order. No variables are
 * declared, so the class serves only as a view holder.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.alsavia.R;

/**
 * Binding for login_with_code.
 */
public abstract class LoginWithCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginPublicAwesomeTextView;

  @NonNull
  public final TextInputEditText loginPublicCodeField;

  @NonNull
  public final TextView loginPublicCodeInfoTextView;

  @NonNull
  public final ImageView loginPublicHeaderLogo;

  @NonNull
  public final LinearLayout loginPublicInstructionsLayout;

  @NonNull
  public final View loginPublicSpacerView;

  @NonNull
  public final MaterialButton loginPublicValidate;

  @NonNull
  public final Button noCodeButton;

  /**
   * A nested binding for the included toolbar layout rather than a plain View, so the toolbar's
   * own views are reached through its fields.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, not the order in the layout.
   * Several share a type (two LinearLayouts, two TextViews), so swapping two arguments would still
   * compile but would put each view in the wrong field.
   */
  protected LoginWithCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginLayout, TextView loginPublicAwesomeTextView,
      TextInputEditText loginPublicCodeField, TextView loginPublicCodeInfoTextView,
      ImageView loginPublicHeaderLogo, LinearLayout loginPublicInstructionsLayout,
      View loginPublicSpacerView, MaterialButton loginPublicValidate, Button noCodeButton,
      CommonToolbarBinding toolbar) {
    // The super call must come first; the fields are assigned only after the base binding knows
    // its root.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLayout = loginLayout;
    this.loginPublicAwesomeTextView = loginPublicAwesomeTextView;
    this.loginPublicCodeField = loginPublicCodeField;
    this.loginPublicCodeInfoTextView = loginPublicCodeInfoTextView;
    this.loginPublicHeaderLogo = loginPublicHeaderLogo;
    this.loginPublicInstructionsLayout = loginPublicInstructionsLayout;
    this.loginPublicSpacerView = loginPublicSpacerView;
    this.loginPublicValidate = loginPublicValidate;
    this.noCodeButton = noCodeButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginWithCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login_with_code. attachToRoot decides whether the result is added to root
    // or only takes its layout parameters.
    return ViewDataBinding.<LoginWithCodeBinding>inflateInternal(inflater, R.layout.login_with_code, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, routed through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root detached for the caller to place.
    return ViewDataBinding.<LoginWithCodeBinding>inflateInternal(inflater, R.layout.login_with_code, null, false, component);
  }

  @NonNull
  public static LoginWithCodeBinding bind(@NonNull View view) {
    // For a view that was already inflated, for example one set by an activity, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing tree under the login_with_code layout id and casts the result to this
    // type.
    return (LoginWithCodeBinding)bind(component, view, R.layout.login_with_code);
  }
}

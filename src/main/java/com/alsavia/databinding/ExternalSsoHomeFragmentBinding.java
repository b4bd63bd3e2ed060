/*
 * Declares the typed view fields of the external_sso_home_fragment layout: an email input, a next
 * button, a title, and a row of social login buttons with its caption. The static factories pass
 * that layout id to ViewDataBinding.inflateInternal or to bind, and the data binding mapper then
 * returns the concrete subclass that fills these fields. The overloads without a component use
 * DataBindingUtil's default component, and the deprecated overloads forward an explicit one.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.R;

public abstract class ExternalSsoHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final Button facebookLoginButton;

  @NonNull
  public final Button googleLoginButton;

  @NonNull
  public final TextView homeTitleTextView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView orSocialLoginTextView;

  @NonNull
  public final LinearLayout socialNetworksLinearLayout;

  /**
   * The concrete subclass supplies the views from its mapped array and passes 0 for
   * _localFieldCount, because it observes no fields.
   */
  protected ExternalSsoHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText emailTextInputEditText, Button facebookLoginButton,
      Button googleLoginButton, TextView homeTitleTextView, MaterialButton nextButton,
      TextView orSocialLoginTextView, LinearLayout socialNetworksLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextInputEditText = emailTextInputEditText;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.homeTitleTextView = homeTitleTextView;
    this.nextButton = nextButton;
    this.orSocialLoginTextView = orSocialLoginTextView;
    this.socialNetworksLinearLayout = socialNetworksLinearLayout;
  }

  @NonNull
  public static ExternalSsoHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the root view is added to root, so root must not be null in that
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the mapper which concrete binding class to build for the inflated view.
    return ViewDataBinding.<ExternalSsoHomeFragmentBinding>inflateInternal(inflater, R.layout.external_sso_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExternalSsoHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated view has no container layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ExternalSsoHomeFragmentBinding>inflateInternal(inflater, R.layout.external_sso_home_fragment, null, false, component);
  }

  @NonNull
  public static ExternalSsoHomeFragmentBinding bind(@NonNull View view) {
    // This binds an already inflated view tree, which must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalSsoHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the mapper returns for this layout id.
    return (ExternalSsoHomeFragmentBinding)bind(component, view, R.layout.external_sso_home_fragment);
  }
}

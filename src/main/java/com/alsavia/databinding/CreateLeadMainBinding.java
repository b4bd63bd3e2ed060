/*
 * Declares the typed view fields of the lead creation form, plus the static entry points that
 * produce a bound instance for that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind call with R.layout.create_lead_main. Those
 * calls build the concrete subclass, which calls the protected constructor with the views it
 * mapped. The overloads without a component argument pass DataBindingUtil's default component.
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
import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public abstract class CreateLeadMainBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputEditText firstNameTextInputEditText;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final TextInputEditText lastNameTextInputEditText;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final AppProgressBar progressBarLoading;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and CreateLeadMainBindingImpl passes 0. Each
   * view is stored once in a final field, so the set of views never changes after construction.
   */
  protected CreateLeadMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailTextInputEditText, TextInputEditText firstNameTextInputEditText,
      TextView instructionsTextView, TextInputEditText lastNameTextInputEditText,
      ImageView logoImageView, TextInputEditText phoneNumberTextInputEditText,
      AppProgressBar progressBarLoading, MaterialButton skipButton, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextInputEditText = emailTextInputEditText;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.instructionsTextView = instructionsTextView;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.logoImageView = logoImageView;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.progressBarLoading = progressBarLoading;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static CreateLeadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateLeadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding it created,
    // typed to this class.
    return ViewDataBinding.<CreateLeadMainBinding>inflateInternal(inflater, R.layout.create_lead_main, parent, attachToParent, component);
  }

  @NonNull
  public static CreateLeadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateLeadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateLeadMainBinding>inflateInternal(inflater, R.layout.create_lead_main, null, false, component);
  }

  @NonNull
  public static CreateLeadMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateLeadMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for the given layout id. The cast holds because
    // CreateLeadMainBindingImpl extends this class.
    return (CreateLeadMainBinding)bind(component, view, R.layout.create_lead_main);
  }
}

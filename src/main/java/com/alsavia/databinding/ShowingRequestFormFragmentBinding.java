/*
 * Declares the typed view references for the showing_request_form_fragment layout and the static
 * ways to obtain a binding for it. The inflate overloads create the views from the layout
 * resource, while bind wraps a view that already exists. Both paths go through ViewDataBinding,
 * which builds the concrete subclass whose constructor fills these fields. Overloads without a
 * component argument forward with DataBindingUtil's default component, so each path has one real
 * implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.ui.common.component.AppProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import com.alsavia.R;

/**
 * Binding for showing_request_form_fragment.
 */
public abstract class ShowingRequestFormFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is assigned once in the constructor, so callers read
   * the form's inputs and lists directly from it.
   */
  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputEditText firstNameTextInputEditText;

  @NonNull
  public final TextInputEditText lastNameTextInputEditText;

  @NonNull
  public final TextView noDateSelectedTextView;

  @NonNull
  public final TextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final FloatingActionButton selectContactFAB;

  @NonNull
  public final AppProgressBar selectDateAppProgressBar;

  @NonNull
  public final RecyclerView selectDateRecyclerView;

  @NonNull
  public final MaterialCardView selectTimeCardView;

  @NonNull
  public final RecyclerView selectTimeRecyclerView;

  /**
   * Views arrive in alphabetical order of field name rather than layout order. A subclass must
   * pass them in exactly this order, because each argument is stored unchecked into the field at
   * the same position. _localFieldCount goes straight to ViewDataBinding and is 0 in the subclass
   * shown.
   */
  protected ShowingRequestFormFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText emailTextInputEditText,
      TextInputEditText firstNameTextInputEditText, TextInputEditText lastNameTextInputEditText,
      TextView noDateSelectedTextView, TextInputEditText phoneNumberTextInputEditText,
      FloatingActionButton selectContactFAB, AppProgressBar selectDateAppProgressBar,
      RecyclerView selectDateRecyclerView, MaterialCardView selectTimeCardView,
      RecyclerView selectTimeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextInputEditText = emailTextInputEditText;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.noDateSelectedTextView = noDateSelectedTextView;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.selectContactFAB = selectContactFAB;
    this.selectDateAppProgressBar = selectDateAppProgressBar;
    this.selectDateRecyclerView = selectDateRecyclerView;
    this.selectTimeCardView = selectTimeCardView;
    this.selectTimeRecyclerView = selectTimeRecyclerView;
  }

  @NonNull
  public static ShowingRequestFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so most callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when root is null it comes
    // back detached.
    return ViewDataBinding.<ShowingRequestFormFragmentBinding>inflateInternal(inflater, R.layout.showing_request_form_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShowingRequestFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestFormFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and no parent layout params
    // are applied.
    return ViewDataBinding.<ShowingRequestFormFragmentBinding>inflateInternal(inflater, R.layout.showing_request_form_fragment, null, false, component);
  }

  @NonNull
  public static ShowingRequestFormFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestFormFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows its result to this type.
    return (ShowingRequestFormFragmentBinding)bind(component, view, R.layout.showing_request_form_fragment);
  }
}

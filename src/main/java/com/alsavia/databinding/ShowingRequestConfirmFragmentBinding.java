/*
 * Declares the typed views of showing_request_confirm_fragment and the static entry points that
 * inflate or attach a binding for that layout. The constructor passes the component, root and
 * local field count to ViewDataBinding, then stores each of the eleven views once. The text inputs
 * are exposed as TextInputEditText, so callers can read and write their text directly. All inflate
 * and bind overloads end in a ViewDataBinding call keyed by this layout's id, which selects the
 * concrete binding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.alsavia.R;

/**
 * Binding for showing_request_confirm_fragment.
 */
public abstract class ShowingRequestConfirmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactInfoLayout;

  /**
   * contactInfoSeparator and timeCircleView are typed as plain View, so only View methods such as
   * visibility or background are available without a cast.
   */
  @NonNull
  public final View contactInfoSeparator;

  @NonNull
  public final TextView contactInitialsTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextInputEditText messageTextInputEditText;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextInputEditText privateNoteTextInputEditText;

  @NonNull
  public final View timeCircleView;

  @NonNull
  public final TextView timeSlotTextView;

  /**
   * Parameters follow alphabetical field order, and a subclass must cast and pass its slots in
   * exactly this order.
   */
  protected ShowingRequestConfirmFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contactInfoLayout, View contactInfoSeparator,
      TextView contactInitialsTextView, TextView dateTextView,
      TextInputEditText emailTextInputEditText, TextView fullNameTextView,
      TextInputEditText messageTextInputEditText, TextView phoneNumberTextView,
      TextInputEditText privateNoteTextInputEditText, View timeCircleView,
      TextView timeSlotTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfoLayout = contactInfoLayout;
    this.contactInfoSeparator = contactInfoSeparator;
    this.contactInitialsTextView = contactInitialsTextView;
    this.dateTextView = dateTextView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.fullNameTextView = fullNameTextView;
    this.messageTextInputEditText = messageTextInputEditText;
    this.phoneNumberTextView = phoneNumberTextView;
    this.privateNoteTextInputEditText = privateNoteTextInputEditText;
    this.timeCircleView = timeCircleView;
    this.timeSlotTextView = timeSlotTextView;
  }

  @NonNull
  public static ShowingRequestConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return ViewDataBinding.<ShowingRequestConfirmFragmentBinding>inflateInternal(inflater, R.layout.showing_request_confirm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShowingRequestConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so root-level layout_ attributes are not
    // resolved against a container.
    return ViewDataBinding.<ShowingRequestConfirmFragmentBinding>inflateInternal(inflater, R.layout.showing_request_confirm_fragment, null, false, component);
  }

  @NonNull
  public static ShowingRequestConfirmFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestConfirmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a showing_request_confirm_fragment layout, and the cast assumes the
    // returned binding is for that layout id.
    return (ShowingRequestConfirmFragmentBinding)bind(component, view, R.layout.showing_request_confirm_fragment);
  }
}

/*
 * Gives typed access to the views of the send_listing_email_activity layout and offers static
 * factories that either inflate it or attach to an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.send_listing_email_activity. The concrete subclass that comes back passes the located
 * views, plus a CommonToolbarBinding for the included toolbar, into the constructor here. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;
import com.alsavia.ui.common.component.ExposedDropdownMenu;
import com.alsavia.ui.send.ContactsCompletionView;

public abstract class SendListingEmailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText contentTextInputEditText;

  @NonNull
  public final ExposedDropdownMenu languageExposedDropdownMenu;

  @NonNull
  public final TextInputLayout languageTextInputLayout;

  @NonNull
  public final RelativeLayout progressBarLoadingLayout;

  @NonNull
  public final TextInputLayout recipientTextInputLayout;

  @NonNull
  public final ContactsCompletionView toContactsCompletionView;

  /**
   * A nested binding rather than a view, and nullable because SendListingEmailActivityBindingImpl
   * stores null when no view was found in the toolbar slot; callers must check it before use.
   */
  @Nullable
  public final CommonToolbarBinding toolbar;

  /**
   * The subclass passes views in exactly this parameter order, so adding or reordering parameters
   * means changing its super call to match.
   */
  protected SendListingEmailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText contentTextInputEditText,
      ExposedDropdownMenu languageExposedDropdownMenu, TextInputLayout languageTextInputLayout,
      RelativeLayout progressBarLoadingLayout, TextInputLayout recipientTextInputLayout,
      ContactsCompletionView toContactsCompletionView, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextInputEditText = contentTextInputEditText;
    this.languageExposedDropdownMenu = languageExposedDropdownMenu;
    this.languageTextInputLayout = languageTextInputLayout;
    this.progressBarLoadingLayout = progressBarLoadingLayout;
    this.recipientTextInputLayout = recipientTextInputLayout;
    this.toContactsCompletionView = toContactsCompletionView;
    // Stores the nested binding as given, so views inside the toolbar are reached through toolbar
    // rather than through separate fields here.
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SendListingEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendListingEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendListingEmailActivityBinding>inflateInternal(inflater, R.layout.send_listing_email_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment; the caller is responsible for placing getRoot() in a
   * hierarchy, for example with setContentView.
   */
  @NonNull
  public static SendListingEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendListingEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendListingEmailActivityBinding>inflateInternal(inflater, R.layout.send_listing_email_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated send_listing_email_activity layout, because that
   * layout id is what the library uses to choose the binding class.
   */
  public static SendListingEmailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendListingEmailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method returns ViewDataBinding, so its result is cast to this type; that works
    // because the layout id passed in selects this binding class.
    return (SendListingEmailActivityBinding)bind(component, view, R.layout.send_listing_email_activity);
  }
}

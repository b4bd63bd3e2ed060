/*
 * Declares the binding for listing_edit_currency_frag. It pairs an original-value and a new-value
 * CurrencyTextInputEditText with their labels and holds a loading progress bar. All five are final
 * fields set once by the constructor. The inflate overloads create and bind the layout in one
 * call, and bind wraps an existing view. The shorter forms pick up DataBindingUtil's default
 * component before delegating.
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

import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.CurrencyTextInputEditText;

import com.alsavia.R;

/**
 * Binding for listing_edit_currency_frag.
 */
public abstract class ListingEditCurrencyFragBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressBar loadingProgressBar;

  @NonNull
  public final CurrencyTextInputEditText newValueTextInputEditText;

  @NonNull
  public final TextView newValueTextView;

  @NonNull
  public final CurrencyTextInputEditText originalValueEditText;

  @NonNull
  public final TextView originalValueTextView;

  /**
   * Parameters follow alphabetical field order (loading, newValue pair, originalValue pair), not
   * the order the views take in the layout, so callers must pass them to match.
   */
  protected ListingEditCurrencyFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppProgressBar loadingProgressBar,
      CurrencyTextInputEditText newValueTextInputEditText, TextView newValueTextView,
      CurrencyTextInputEditText originalValueEditText, TextView originalValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.newValueTextInputEditText = newValueTextInputEditText;
    this.newValueTextView = newValueTextView;
    this.originalValueEditText = originalValueEditText;
    this.originalValueTextView = originalValueTextView;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the new tree stays detached.
   */
  @NonNull
  public static ListingEditCurrencyFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingEditCurrencyFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingEditCurrencyFragBinding>inflateInternal(inflater, R.layout.listing_edit_currency_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingEditCurrencyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingEditCurrencyFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<ListingEditCurrencyFragBinding>inflateInternal(inflater, R.layout.listing_edit_currency_frag, null, false, component);
  }

  @NonNull
  public static ListingEditCurrencyFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingEditCurrencyFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view before the cast.
    return (ListingEditCurrencyFragBinding)bind(component, view, R.layout.listing_edit_currency_frag);
  }
}

package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.common.component.AutoResizeTextView;

/**
 * Binding for listing_info_bar_item. Its root is infoContainer, followed by a label, a value text
 * and a divider.
 */
public abstract class ListingInfoBarItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final TextView labelTextView;

  /**
   * Despite the name, this field is an AutoResizeTextView, not an edit text.
   */
  @NonNull
  public final AutoResizeTextView textInputEditText;

  protected ListingInfoBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayoutCompat infoContainer, TextView labelTextView,
      AutoResizeTextView textInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.labelTextView = labelTextView;
    this.textInputEditText = textInputEditText;
  }

  /**
   * With attachToRoot false, root only supplies layout params and may be null.
   */
  @NonNull
  public static ListingInfoBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overloads use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoBarItemBinding>inflateInternal(inflater, R.layout.listing_info_bar_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is unattached.
    return ViewDataBinding.<ListingInfoBarItemBinding>inflateInternal(inflater, R.layout.listing_info_bar_item, null, false, component);
  }

  /**
   * The view must be the root of a listing_info_bar_item layout.
   */
  public static ListingInfoBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ListingInfoBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListingInfoBarItemBinding)bind(component, view, R.layout.listing_info_bar_item);
  }
}

/*
 * Abstract binding for listing_info_module_open_house_list_row, which exposes three TextViews as
 * final fields: comments, date and time. The inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads call
 * ViewDataBinding.bind, and the result is cast to this type. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions that take a
 * component.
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

import com.alsavia.R;

/**
 * Binding for listing_info_module_open_house_list_row.
 */
public abstract class ListingInfoModuleOpenHouseListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * A subclass must pass the views in the same order as the fields: comments, then date, then
   * time.
   */
  protected ListingInfoModuleOpenHouseListRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentsTextView, TextView dateTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsTextView = commentsTextView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static ListingInfoModuleOpenHouseListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For a row that will be added to a container, passing that container with attachToRoot false
    // gives the row the container's layout parameters without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleOpenHouseListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoModuleOpenHouseListRowBinding>inflateInternal(inflater, R.layout.listing_info_module_open_house_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleOpenHouseListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleOpenHouseListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the row with no parent, so it has no layout parameters until it is added somewhere.
    return ViewDataBinding.<ListingInfoModuleOpenHouseListRowBinding>inflateInternal(inflater, R.layout.listing_info_module_open_house_list_row, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleOpenHouseListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleOpenHouseListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this row layout.
    return (ListingInfoModuleOpenHouseListRowBinding)bind(component, view, R.layout.listing_info_module_open_house_list_row);
  }
}

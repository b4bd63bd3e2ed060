/*
 * Gives typed access to the two text views of the school info layout, a name and an address. The
 * binding is created either by inflating that layout or by attaching to an existing view of it.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent() and forward to
 * the ones that take it.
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
 * Binding for search_results_map_school_info.
 */
public abstract class SearchResultsMapSchoolInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView schoolAddressTextView;

  @NonNull
  public final TextView schoolNameTextView;

  /**
   * The address view comes before the name view. A subclass must pass them in this order, since
   * both are TextView and a swap would still compile.
   */
  protected SearchResultsMapSchoolInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView schoolAddressTextView, TextView schoolNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolAddressTextView = schoolAddressTextView;
    this.schoolNameTextView = schoolNameTextView;
  }

  @NonNull
  public static SearchResultsMapSchoolInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapSchoolInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsMapSchoolInfoBinding>inflateInternal(inflater, R.layout.search_results_map_school_info, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapSchoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapSchoolInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<SearchResultsMapSchoolInfoBinding>inflateInternal(inflater, R.layout.search_results_map_school_info, null, false, component);
  }

  @NonNull
  public static SearchResultsMapSchoolInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapSchoolInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (SearchResultsMapSchoolInfoBinding)bind(component, view, R.layout.search_results_map_school_info);
  }
}

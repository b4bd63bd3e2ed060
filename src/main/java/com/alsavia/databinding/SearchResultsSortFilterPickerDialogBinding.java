/*
 * Gives typed access to the two NumberPicker views of the sort filter picker dialog layout,
 * sortFilterPicker and sortFilterDirectionPicker. The static inflate overloads create the binding
 * from the layout, and bind wraps an existing view of it. Overloads without a component argument
 * fetch the default component and delegate to the ones that take it.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for search_results_sort_filter_picker_dialog.
 */
public abstract class SearchResultsSortFilterPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker sortFilterDirectionPicker;

  @NonNull
  public final NumberPicker sortFilterPicker;

  /**
   * The direction picker comes first. Both are NumberPicker, so a subclass that swaps them
   * compiles but wires each field to the wrong view.
   */
  protected SearchResultsSortFilterPickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker sortFilterDirectionPicker, NumberPicker sortFilterPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortFilterDirectionPicker = sortFilterDirectionPicker;
    this.sortFilterPicker = sortFilterPicker;
  }

  @NonNull
  public static SearchResultsSortFilterPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsSortFilterPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchResultsSortFilterPickerDialogBinding>inflateInternal(inflater, R.layout.search_results_sort_filter_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsSortFilterPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsSortFilterPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false: the view is returned detached, and its root layout params
    // are ignored.
    return ViewDataBinding.<SearchResultsSortFilterPickerDialogBinding>inflateInternal(inflater, R.layout.search_results_sort_filter_picker_dialog, null, false, component);
  }

  @NonNull
  public static SearchResultsSortFilterPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsSortFilterPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout.
    return (SearchResultsSortFilterPickerDialogBinding)bind(component, view, R.layout.search_results_sort_filter_picker_dialog);
  }
}

/*
 * Declares the typed holder for the bottom sheet layout, whose title, separator and content views
 * are fixed at construction and exposed as final fields. Every static inflate and bind overload
 * ends in a ViewDataBinding call keyed by R.layout.bottom_sheet, which returns the concrete
 * binding that the mapper picks for that layout. The overloads without a component argument fill
 * it from DataBindingUtil.getDefaultComponent().
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for bottom_sheet.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * concrete binding passes 0.
   */
  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, null, false, component);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building a BottomSheetBinding for this view and layout id.
    return (BottomSheetBinding)bind(component, view, R.layout.bottom_sheet);
  }
}

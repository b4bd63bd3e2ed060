/*
 * Declares the typed views of a showing_request_select_date_item view, three TextViews and two
 * LinearLayouts, and the static inflate and bind routes that produce its binding. Every route ends
 * in ViewDataBinding, which creates the concrete subclass. Overloads that lack a component use
 * DataBindingUtil's default.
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

import com.alsavia.R;

/**
 * Binding for showing_request_select_date_item.
 */
public abstract class ShowingRequestSelectDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayOfTheWeekTextView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView monthTextView;

  /**
   * The concrete binding fills this with slot 0, the root view, so it is the item's outermost
   * layout rather than a child.
   */
  @NonNull
  public final LinearLayout selectableLayout;

  @NonNull
  public final LinearLayout squareLayout;

  /**
   * Views must be passed in this parameter order, because the constructor stores each one
   * unchecked into the matching field.
   */
  protected ShowingRequestSelectDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dayOfTheWeekTextView, TextView dayTextView,
      TextView monthTextView, LinearLayout selectableLayout, LinearLayout squareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayOfTheWeekTextView = dayOfTheWeekTextView;
    this.dayTextView = dayTextView;
    this.monthTextView = monthTextView;
    this.selectableLayout = selectableLayout;
    this.squareLayout = squareLayout;
  }

  @NonNull
  public static ShowingRequestSelectDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestSelectDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the item is sized against root's layout params but is not added to
    // it.
    return ViewDataBinding.<ShowingRequestSelectDateItemBinding>inflateInternal(inflater, R.layout.showing_request_select_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShowingRequestSelectDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestSelectDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item is inflated detached and without parent layout params.
    return ViewDataBinding.<ShowingRequestSelectDateItemBinding>inflateInternal(inflater, R.layout.showing_request_select_date_item, null, false, component);
  }

  @NonNull
  public static ShowingRequestSelectDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestSelectDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that ViewDataBinding builds for the view, and the cast
    // narrows it to this type.
    return (ShowingRequestSelectDateItemBinding)bind(component, view, R.layout.showing_request_select_date_item);
  }
}

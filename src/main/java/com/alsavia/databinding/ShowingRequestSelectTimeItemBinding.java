/*
 * Declares the typed views of a showing_request_select_time_item view, one TextView and two
 * LinearLayouts, plus the static inflate and bind routes that produce its binding. All routes
 * reach ViewDataBinding, which creates the concrete subclass. Overloads without a component
 * argument forward with DataBindingUtil's default.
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
 * Binding for showing_request_select_time_item.
 */
public abstract class ShowingRequestSelectTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTimeTextView;

  /**
   * The concrete binding fills this with slot 0, so it is the item's root view.
   */
  @NonNull
  public final LinearLayout selectableLayout;

  @NonNull
  public final LinearLayout squareLayout;

  /**
   * Parameter order must match what a subclass passes, since each view is stored straight into the
   * field at the same position.
   */
  protected ShowingRequestSelectTimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dayTimeTextView, LinearLayout selectableLayout,
      LinearLayout squareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTimeTextView = dayTimeTextView;
    this.selectableLayout = selectableLayout;
    this.squareLayout = squareLayout;
  }

  @NonNull
  public static ShowingRequestSelectTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestSelectTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflater unchanged; with attachToRoot true and a
    // non-null root, the item is added to it.
    return ViewDataBinding.<ShowingRequestSelectTimeItemBinding>inflateInternal(inflater, R.layout.showing_request_select_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShowingRequestSelectTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestSelectTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item comes back detached.
    return ViewDataBinding.<ShowingRequestSelectTimeItemBinding>inflateInternal(inflater, R.layout.showing_request_select_time_item, null, false, component);
  }

  @NonNull
  public static ShowingRequestSelectTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestSelectTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the cast narrows it to this
    // type.
    return (ShowingRequestSelectTimeItemBinding)bind(component, view, R.layout.showing_request_select_time_item);
  }
}

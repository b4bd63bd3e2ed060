/*
 * Exposes the calculator layout's change button, line chart container, fees list and summary text
 * as fields, and narrows getRoot to LinearLayout. Bindings come from the static inflate or bind
 * methods. The short overloads pass DataBindingUtil's default component to the deprecated
 * overloads that accept a component.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

/**
 * Binding for listing_info_module_calculator_frag.
 */
public abstract class ListingInfoModuleCalculatorFragBinding extends ViewDataBinding {
  @NonNull
  public final Button changeButton;

  @NonNull
  public final LinearLayout feesLineChartLayout;

  @NonNull
  public final RecyclerView feesRecyclerView;

  @NonNull
  public final TextView summaryTextView;

  /**
   * The parameters follow alphabetical name order, so the subclass must hand over each mapped view
   * in the matching position.
   */
  protected ListingInfoModuleCalculatorFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeButton, LinearLayout feesLineChartLayout,
      RecyclerView feesRecyclerView, TextView summaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.feesLineChartLayout = feesLineChartLayout;
    this.feesRecyclerView = feesRecyclerView;
    this.summaryTextView = summaryTextView;
  }

  /**
   * The root of this layout is a LinearLayout, which its callers use as such.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast relies on the root being a LinearLayout, which the implementation also assumes when
    // it maps slot 0; any other root type would throw ClassCastException here.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ListingInfoModuleCalculatorFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleCalculatorFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and builds its binding in one step; attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<ListingInfoModuleCalculatorFragBinding>inflateInternal(inflater, R.layout.listing_info_module_calculator_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleCalculatorFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleCalculatorFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ListingInfoModuleCalculatorFragBinding>inflateInternal(inflater, R.layout.listing_info_module_calculator_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleCalculatorFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleCalculatorFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout's id and casts it to this type.
    return (ListingInfoModuleCalculatorFragBinding)bind(component, view, R.layout.listing_info_module_calculator_frag);
  }
}

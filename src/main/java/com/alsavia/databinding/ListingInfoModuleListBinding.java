/*
 * Abstract binding for listing_info_module_list that exposes its two LinearLayout containers as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads end in ViewDataBinding.bind, and the instance they return is cast to this
 * type. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), so they behave the same as the deprecated forms called
 * with that default.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for listing_info_module_list.
 */
public abstract class ListingInfoModuleListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout moduleListContainer;

  @NonNull
  public final LinearLayout moduleListLoadingContainer;

  /**
   * The subclass passes both containers in this order, loading container last, and the parent
   * keeps its local field count.
   */
  protected ListingInfoModuleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout moduleListContainer,
      LinearLayout moduleListLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleListContainer = moduleListContainer;
    this.moduleListLoadingContainer = moduleListLoadingContainer;
  }

  @NonNull
  public static ListingInfoModuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root, if present, only
    // supplies layout parameters.
    return ViewDataBinding.<ListingInfoModuleListBinding>inflateInternal(inflater, R.layout.listing_info_module_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ListingInfoModuleListBinding>inflateInternal(inflater, R.layout.listing_info_module_list, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from listing_info_module_list.
    return (ListingInfoModuleListBinding)bind(component, view, R.layout.listing_info_module_list);
  }
}

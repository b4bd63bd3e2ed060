/*
 * Abstract binding for listing_info_module_map_frag that exposes the map container FrameLayout and
 * three buttons as final fields, set once by the constructor. The static inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads call
 * ViewDataBinding.bind, and the result is cast to this type. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). getRoot narrows the root's return type so
 * callers can use LinearLayout members without casting.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for listing_info_module_map_frag.
 */
public abstract class ListingInfoModuleMapFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mapContainerLayout;

  @NonNull
  public final Button showDirectionsButton;

  @NonNull
  public final Button showOnMapButton;

  @NonNull
  public final Button showStreetViewButton;

  /**
   * The parameters follow the order of the public fields, so a subclass must pass the container
   * first and then the directions, map and street view buttons.
   */
  protected ListingInfoModuleMapFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mapContainerLayout, Button showDirectionsButton,
      Button showOnMapButton, Button showStreetViewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainerLayout = mapContainerLayout;
    this.showDirectionsButton = showDirectionsButton;
    this.showOnMapButton = showOnMapButton;
    this.showStreetViewButton = showStreetViewButton;
  }

  /**
   * The root of this layout is a LinearLayout, which its callers use as such.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast is checked at run time. A root of any other type would throw ClassCastException
    // here.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ListingInfoModuleMapFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleMapFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout parameters, and the view
    // stays unattached.
    return ViewDataBinding.<ListingInfoModuleMapFragBinding>inflateInternal(inflater, R.layout.listing_info_module_map_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleMapFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleMapFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ListingInfoModuleMapFragBinding>inflateInternal(inflater, R.layout.listing_info_module_map_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleMapFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleMapFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ListingInfoModuleMapFragBinding)bind(component, view, R.layout.listing_info_module_map_frag);
  }
}

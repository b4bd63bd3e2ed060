/*
 * Abstract binding for listing_info_option_bar that exposes an options RecyclerView and a
 * ShimmerFrameLayout as final fields, set once by the constructor. The inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads call
 * ViewDataBinding.bind, and the result is cast to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated versions that take a
 * component.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.alsavia.R;

/**
 * Binding for listing_info_option_bar.
 */
public abstract class ListingInfoOptionBarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * A subclass must pass the RecyclerView before the ShimmerFrameLayout.
   */
  protected ListingInfoOptionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionsRecyclerView, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsRecyclerView = optionsRecyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static ListingInfoOptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoOptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ListingInfoOptionBarBinding>inflateInternal(inflater, R.layout.listing_info_option_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoOptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoOptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the returned view has no parent and no layout parameters from a container.
    return ViewDataBinding.<ListingInfoOptionBarBinding>inflateInternal(inflater, R.layout.listing_info_option_bar, null, false, component);
  }

  @NonNull
  public static ListingInfoOptionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoOptionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of listing_info_option_bar.
    return (ListingInfoOptionBarBinding)bind(component, view, R.layout.listing_info_option_bar);
  }
}

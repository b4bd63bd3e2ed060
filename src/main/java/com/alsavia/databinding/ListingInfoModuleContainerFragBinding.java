/*
 * Exposes the module container layout's views as fields fixed at construction. Those views are the
 * badge and content frames, an open/close image, title and subtitle texts, a RelativeLayout and a
 * top divider. The static inflate and bind methods produce the binding. The methods without a
 * component pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for listing_info_module_container_frag.
 */
public abstract class ListingInfoModuleContainerFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final ImageView openCloseImageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final RelativeLayout tabTableLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as a plain View, so only View methods are available on this field.
   */
  @NonNull
  public final View topDividerView;

  /**
   * The arguments follow alphabetical name order. Two FrameLayouts and two TextViews share a type,
   * so swapping either pair would still compile but would wire the wrong views.
   */
  protected ListingInfoModuleContainerFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout badgeLayout, FrameLayout contentFrameLayout,
      ImageView openCloseImageView, TextView subTitleTextView, RelativeLayout tabTableLayout,
      TextView titleTextView, View topDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.contentFrameLayout = contentFrameLayout;
    this.openCloseImageView = openCloseImageView;
    this.subTitleTextView = subTitleTextView;
    this.tabTableLayout = tabTableLayout;
    this.titleTextView = titleTextView;
    this.topDividerView = topDividerView;
  }

  @NonNull
  public static ListingInfoModuleContainerFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleContainerFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding; attachToRoot controls whether the view is
    // added to root.
    return ViewDataBinding.<ListingInfoModuleContainerFragBinding>inflateInternal(inflater, R.layout.listing_info_module_container_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleContainerFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleContainerFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the container view is returned detached.
    return ViewDataBinding.<ListingInfoModuleContainerFragBinding>inflateInternal(inflater, R.layout.listing_info_module_container_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleContainerFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleContainerFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under this layout's id and casts it to this type.
    return (ListingInfoModuleContainerFragBinding)bind(component, view, R.layout.listing_info_module_container_frag);
  }
}

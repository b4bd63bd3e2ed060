package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.listingInfo.ListingInfoViewModel;

/**
 * Binding for listing_info_bottom_navigation_frag. Previous and next buttons forward clicks to the
 * view model.
 */
public abstract class ListingInfoBottomNavigationFragBinding extends ViewDataBinding {
  @NonNull
  public final Button contactAgentButton;

  @NonNull
  public final ImageButton nextListingButton;

  @NonNull
  public final ImageButton previousListingButton;

  /**
   * Read by the click callbacks at click time, so a later setViewModel takes effect without
   * rebinding the listeners.
   */
  @Bindable
  protected ListingInfoViewModel mViewModel;

  protected ListingInfoBottomNavigationFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button contactAgentButton, ImageButton nextListingButton,
      ImageButton previousListingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAgentButton = contactAgentButton;
    this.nextListingButton = nextListingButton;
    this.previousListingButton = previousListingButton;
  }

  /**
   * Implementations mark the view model dirty, notify BR.viewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable ListingInfoViewModel viewModel);

  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public ListingInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root is used for layout params, and also as parent when attachToRoot is true.
   */
  @NonNull
  public static ListingInfoBottomNavigationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoBottomNavigationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoBottomNavigationFragBinding>inflateInternal(inflater, R.layout.listing_info_bottom_navigation_frag, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component and no parent view.
   */
  @NonNull
  public static ListingInfoBottomNavigationFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoBottomNavigationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListingInfoBottomNavigationFragBinding>inflateInternal(inflater, R.layout.listing_info_bottom_navigation_frag, null, false, component);
  }

  /**
   * The view must be the root of a listing_info_bottom_navigation_frag layout.
   */
  public static ListingInfoBottomNavigationFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ListingInfoBottomNavigationFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListingInfoBottomNavigationFragBinding)bind(component, view, R.layout.listing_info_bottom_navigation_frag);
  }
}

/*
 * Declares the typed view fields for the listing toolbar layout and the static entry points that
 * create or attach a data binding for it. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with R.layout.listing_info_toolbar. The overloads
 * without a component argument pass DataBindingUtil's default component instead. The fields are
 * filled by a subclass constructor; ListingInfoToolbarBindingImpl does this from its mapped view
 * array.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.alsavia.R;

public abstract class ListingInfoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final LinearLayoutCompat listingInfoToolbar;

  @NonNull
  public final ImageView virtualTourButton;

  /**
   * Fields are set once here and never reassigned. _localFieldCount tells the base class how many
   * observable fields it tracks, and the toolbar subclass passes zero.
   */
  protected ListingInfoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTextView, MediaRouteButton castButton, ImageView downButton,
      LinearLayoutCompat listingInfoToolbar, ImageView virtualTourButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.castButton = castButton;
    this.downButton = downButton;
    this.listingInfoToolbar = listingInfoToolbar;
    this.virtualTourButton = virtualTourButton;
  }

  @NonNull
  public static ListingInfoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is handed to the library together with root. The view-binding classes in this
    // package instead add the view to the parent by hand.
    return ViewDataBinding.<ListingInfoToolbarBinding>inflateInternal(inflater, R.layout.listing_info_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<ListingInfoToolbarBinding>inflateInternal(inflater, R.layout.listing_info_toolbar, null, false, component);
  }

  @NonNull
  public static ListingInfoToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a listing_info_toolbar layout, because the library chooses the
    // binding class from the layout id passed here.
    return (ListingInfoToolbarBinding)bind(component, view, R.layout.listing_info_toolbar);
  }
}

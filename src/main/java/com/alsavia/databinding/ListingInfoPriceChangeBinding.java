/*
 * Declares the data-binding contract for the price-change layout: a strike-through previous-price
 * view, an info text view and a bindable ListingSummary. Static inflate and bind methods pass this
 * layout's id to ViewDataBinding, which returns the concrete subclass, such as
 * ListingInfoPriceChangeBindingImpl. The views refresh when the listing is set through setListing,
 * not when mListing is assigned directly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanelor.data.listing.ListingSummary;
import com.alsavia.R;
import com.alsavia.ui.common.component.ObliqueStrikeTextView;

public abstract class ListingInfoPriceChangeBinding extends ViewDataBinding {
  @NonNull
  public final ObliqueStrikeTextView previousPriceTextView;

  @NonNull
  public final TextView priceChangeInfoTextView;

  /**
   * Written by setListing in subclasses; getListing returns the last value set, which is null
   * until then.
   */
  @Bindable
  protected ListingSummary mListing;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ListingInfoPriceChangeBindingImpl passes 0.
   */
  protected ListingInfoPriceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObliqueStrikeTextView previousPriceTextView, TextView priceChangeInfoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previousPriceTextView = previousPriceTextView;
    this.priceChangeInfoTextView = priceChangeInfoTextView;
  }

  /**
   * Implementations store the listing, mark it dirty and request a rebind.
   */
  public abstract void setListing(@Nullable ListingSummary listing);

  @Nullable
  public ListingSummary getListing() {
    return mListing;
  }

  @NonNull
  public static ListingInfoPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overloads take the component
    // explicitly as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create; with attachToRoot true
    // the view is added to root.
    return ViewDataBinding.<ListingInfoPriceChangeBinding>inflateInternal(inflater, R.layout.listing_info_price_change, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<ListingInfoPriceChangeBinding>inflateInternal(inflater, R.layout.listing_info_price_change, null, false, component);
  }

  @NonNull
  public static ListingInfoPriceChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoPriceChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to this layout, since the binding class is chosen by
    // the layout id.
    return (ListingInfoPriceChangeBinding)bind(component, view, R.layout.listing_info_price_change);
  }
}

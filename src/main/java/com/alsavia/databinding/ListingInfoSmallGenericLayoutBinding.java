/*
 * Declares the data-binding contract for a compact listing layout. It holds text views for
 * address, city, banner, price, status, type, room counts and square feet, plus a picture frame
 * and image, dividers, and an included price-change layout exposed as its own
 * ListingInfoPriceChangeBinding. A single bindable ListingSummary feeds the layout, and subclasses
 * implement setListing to store it and schedule a rebind. Static inflate and bind overloads pass
 * this layout's id to ViewDataBinding, which returns the concrete subclass.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanelor.data.listing.ListingSummary;
import com.alsavia.R;

public abstract class ListingInfoSmallGenericLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView bannerTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final ImageView listingStatusColorImageView;

  @NonNull
  public final TextView listingStatusTextView;

  @NonNull
  public final TextView listingTypeTextView;

  @NonNull
  public final TextView numberOfBathroomsTextView;

  @NonNull
  public final TextView numberOfBedroomsTextView;

  @NonNull
  public final TextView numberOfRoomsTextView;

  @NonNull
  public final TextView numberOfSquareFeetTextView;

  @NonNull
  public final TextView numberOfSquareFeetUnitTextView;

  @NonNull
  public final FrameLayout pictureFrameLayout;

  @NonNull
  public final ImageView pictureImageView;

  /**
   * A binding object rather than a View; its views are reached through it, and it carries its own
   * listing variable, separate from mListing here.
   */
  @NonNull
  public final ListingInfoPriceChangeBinding priceChangeLayout;

  @NonNull
  public final TextView priceInfoTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Typed only as View, unlike the other fields.
   */
  @NonNull
  public final View roomsQtyDivider;

  @NonNull
  public final LinearLayout roomsQtyLayout;

  @NonNull
  public final View sqFtDivider;

  @NonNull
  public final LinearLayout sqFtQtyLayout;

  /**
   * Holds the last value passed to setListing; getListing returns null before that.
   */
  @Bindable
  protected ListingSummary mListing;

  /**
   * Only stores the views the subclass has already located. Many parameters share the type
   * TextView, so an argument swapped in the subclass's super call would still compile and bind the
   * wrong view.
   */
  protected ListingInfoSmallGenericLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTextView, TextView bannerTextView,
      TextView cityTextView, ImageView listingStatusColorImageView,
      TextView listingStatusTextView, TextView listingTypeTextView,
      TextView numberOfBathroomsTextView, TextView numberOfBedroomsTextView,
      TextView numberOfRoomsTextView, TextView numberOfSquareFeetTextView,
      TextView numberOfSquareFeetUnitTextView, FrameLayout pictureFrameLayout,
      ImageView pictureImageView, ListingInfoPriceChangeBinding priceChangeLayout,
      TextView priceInfoTextView, TextView priceTextView, View roomsQtyDivider,
      LinearLayout roomsQtyLayout, View sqFtDivider, LinearLayout sqFtQtyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.bannerTextView = bannerTextView;
    this.cityTextView = cityTextView;
    this.listingStatusColorImageView = listingStatusColorImageView;
    this.listingStatusTextView = listingStatusTextView;
    this.listingTypeTextView = listingTypeTextView;
    this.numberOfBathroomsTextView = numberOfBathroomsTextView;
    this.numberOfBedroomsTextView = numberOfBedroomsTextView;
    this.numberOfRoomsTextView = numberOfRoomsTextView;
    this.numberOfSquareFeetTextView = numberOfSquareFeetTextView;
    this.numberOfSquareFeetUnitTextView = numberOfSquareFeetUnitTextView;
    this.pictureFrameLayout = pictureFrameLayout;
    this.pictureImageView = pictureImageView;
    this.priceChangeLayout = priceChangeLayout;
    this.priceInfoTextView = priceInfoTextView;
    this.priceTextView = priceTextView;
    this.roomsQtyDivider = roomsQtyDivider;
    this.roomsQtyLayout = roomsQtyLayout;
    this.sqFtDivider = sqFtDivider;
    this.sqFtQtyLayout = sqFtQtyLayout;
  }

  /**
   * Implementations store the listing, mark it dirty and request a rebind; assigning mListing
   * directly refreshes nothing.
   */
  public abstract void setListing(@Nullable ListingSummary listing);

  @Nullable
  public ListingSummary getListing() {
    return mListing;
  }

  @NonNull
  public static ListingInfoSmallGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoSmallGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoSmallGenericLayoutBinding>inflateInternal(inflater, R.layout.listing_info_small_generic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoSmallGenericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoSmallGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<ListingInfoSmallGenericLayoutBinding>inflateInternal(inflater, R.layout.listing_info_small_generic_layout, null, false, component);
  }

  @NonNull
  public static ListingInfoSmallGenericLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoSmallGenericLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since ViewDataBinding
    // picks the binding class by layout id.
    return (ListingInfoSmallGenericLayoutBinding)bind(component, view, R.layout.listing_info_small_generic_layout);
  }
}

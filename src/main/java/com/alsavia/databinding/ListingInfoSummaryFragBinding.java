package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanelor.data.listing.ListingSummary;
import com.alsavia.R;

/**
 * The type Listing info summary frag binding.
 * <p>
 * Information Summary layout binding.
 */
public abstract class ListingInfoSummaryFragBinding extends ViewDataBinding {
    /**
     * The Address text view.
     */
    @NonNull
    public final TextView addressTextView;
    /**
     * The Listing info summary layout.
     */
    @NonNull
    public final LinearLayout listingInfoSummaryLayout;
    /**
     * The Price 2 layout.
     */
    @NonNull
    public final LinearLayout price2Layout;
    /**
     * The Price 2 text view.
     */
    @NonNull
    public final TextView price2TextView;
    /**
     * The Price change layout.
     */
    @NonNull
    public final ListingInfoPriceChangeBinding priceChangeLayout;
    /**
     * The Price info 2 text view.
     */
    @NonNull
    public final TextView priceInfo2TextView;
    /**
     * The Price info text view.
     */
    @NonNull
    public final TextView priceInfoTextView;
    /**
     * The Price text view.
     */
    @NonNull
    public final TextView priceTextView;
    /**
     * The M listing.
     */
    @Bindable
    protected ListingSummary mListing;

    /**
     * Instantiates a new Listing info summary frag binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param addressTextView   the address text view
     * @param layout            the layout
     * @param price2Layout      the price 2 layout
     * @param price2TextView    the price 2 text view
     * @param priceChangeLayout the price change layout
     * @param priceInfo2TextView the price info 2 text view
     * @param priceInfoTextView the price info text view
     * @param priceTextView     the price text view
     */
    protected ListingInfoSummaryFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView addressTextView, LinearLayout layout, LinearLayout price2Layout, TextView price2TextView,
                                            ListingInfoPriceChangeBinding priceChangeLayout, TextView priceInfo2TextView, TextView priceInfoTextView,
                                            TextView priceTextView) {
        // The local field count comes from the Impl; the Impl passes 1 for the watched
        // price-change include.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTextView = addressTextView;
        // The layout parameter is the root LinearLayout, bindings slot 0, stored under the
        // listingInfoSummaryLayout name.
        this.listingInfoSummaryLayout = layout;
        this.price2Layout = price2Layout;
        this.price2TextView = price2TextView;
        this.priceChangeLayout = priceChangeLayout;
        this.priceInfo2TextView = priceInfo2TextView;
        this.priceInfoTextView = priceInfoTextView;
        this.priceTextView = priceTextView;
    }

    /**
     * Gets listing.
     *
     * @return the listing
     */
    public ListingSummary getListing() {
        // This returns whatever was last passed to setListing, which may be null; nothing is bound
        // until the next rebind runs.
        return mListing;
    }

    /**
     * Sets listing.
     *
     * @param listing the listing
     */
    public abstract void setListing(@Nullable ListingSummary listing);

    /**
     * Inflate listing info summary frag binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the listing info summary frag binding
     */
    @NonNull
    public static ListingInfoSummaryFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This form uses the app's default DataBindingComponent, so any custom binding adapters it
        // provides are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate listing info summary frag binding.
     *
     * @param inflater       the inflater
     * @param root           the root
     * @param attachToRoot   the attach to root
     * @param bindingContext the binding context
     * @return the listing info summary frag binding
     */
    @NonNull
    @Deprecated
    public static ListingInfoSummaryFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingContext) {
        // With attachToRoot true, root must be a non-null ViewGroup for the inflated view to be
        // added.
        return ViewDataBinding.<ListingInfoSummaryFragBinding>inflateInternal(inflater, R.layout.listing_info_summary_frag, root, attachToRoot, bindingContext);
    }

    /**
     * Inflate listing info summary frag binding.
     *
     * @param inflater the inflater
     * @return the listing info summary frag binding
     */
    @NonNull
    public static ListingInfoSummaryFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate listing info summary frag binding.
     *
     * @param inflater       the inflater
     * @param bindingContext the binding context
     * @return the listing info summary frag binding
     */
    @NonNull
    @Deprecated
    public static ListingInfoSummaryFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingContext) {
        // The view is inflated without a parent, so layout params from a future parent are not
        // applied at inflate time.
        return ViewDataBinding.<ListingInfoSummaryFragBinding>inflateInternal(inflater, R.layout.listing_info_summary_frag, null, false, bindingContext);
    }

    /**
     * Bind listing info summary frag binding.
     *
     * @param view the view
     * @return the listing info summary frag binding
     */
    @NonNull
    public static ListingInfoSummaryFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind listing info summary frag binding.
     *
     * @param view           the view
     * @param bindingContext the binding context
     * @return the listing info summary frag binding
     */
    @NonNull
    @Deprecated
    public static ListingInfoSummaryFragBinding bind(@NonNull View view, @Nullable Object bindingContext) {
        // The view must have been inflated from listing_info_summary_frag; the cast assumes this
        // layout ID's binding type.
        return (ListingInfoSummaryFragBinding) bind(bindingContext, view, R.layout.listing_info_summary_frag);
    }
}

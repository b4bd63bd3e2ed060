/*
 * Declares the data binding base for the off-market listing details layout. It exposes the
 * layout's table and title views and routes every inflate and bind overload into the data binding
 * library. The overloads without a component argument fetch the default component from
 * DataBindingUtil and delegate to the deprecated variants. Those variants call inflateInternal or
 * the library's bind with this layout's resource id.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * The Class OffMarketListingDetailsFragmentBinding
 */
@SuppressWarnings("all")
public abstract class OffMarketListingDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TableLayout detailsTableLayout;
    @NonNull
    public final TextView tableTitleTextView;
    
    /**
     * The library constructs a concrete subclass and passes in the views it found, which are
     * stored once here.
     */
    protected OffMarketListingDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TableLayout detailsTableLayout
        , TextView tableTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsTableLayout = detailsTableLayout;
        this.tableTitleTextView = tableTitleTextView;
    }
    @NonNull
    public static OffMarketListingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OffMarketListingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout under root, honoring attachToRoot, and returns its
        // binding cast to this type.
        return ViewDataBinding.<OffMarketListingDetailsFragmentBinding>inflateInternal(inflater, R.layout.off_market_listing_details_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OffMarketListingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OffMarketListingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<OffMarketListingDetailsFragmentBinding>inflateInternal(inflater, R.layout.off_market_listing_details_fragment, null, false, component);
    }
    public static OffMarketListingDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OffMarketListingDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast expects the view to come from this same layout.
        return (OffMarketListingDetailsFragmentBinding)bind(component, view, R.layout.off_market_listing_details_fragment);
    }
}

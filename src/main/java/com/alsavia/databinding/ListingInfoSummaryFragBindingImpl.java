/*
 * Binds a ListingSummary to the summary fragment layout by passing it to a nested price-change
 * binding; the price and address views are only exposed, not set here. The constructor maps the
 * tree into 9 slots and calls invalidateAll. setListing and nested changes mark dirty bits.
 * executeBindings clears them and forwards the listing when bit 0x2 or 0x4 is set, then runs the
 * nested binding.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quanelor.data.listing.ListingSummary;
import com.alsavia.BR;
import com.alsavia.R;

/**
 * The type Listing info summary frag binding.
 */
public class ListingInfoSummaryFragBindingImpl extends ListingInfoSummaryFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, also exposed as listingInfoSummaryLayout, 1 the inner layout
        // holding the include, 2 the included price-change binding, and 3 to 8 the views found by
        // ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"listing_info_price_change"}
                , new int[]{2}
                , new int[]{R.layout.listing_info_price_change});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceTextView, 3);
        sViewsWithIds.put(R.id.priceInfoTextView, 4);
        sViewsWithIds.put(R.id.price2Layout, 5);
        sViewsWithIds.put(R.id.price2TextView, 6);
        sViewsWithIds.put(R.id.priceInfo2TextView, 7);
        sViewsWithIds.put(R.id.addressTextView, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Instantiates a new Listing info summary frag binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ListingInfoSummaryFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is walked once, and the private constructor receives the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListingInfoSummaryFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the nested binding. Views are passed in the superclass
        // parameter order, so the address view comes from index 8 and the price view from index 3.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (ListingInfoPriceChangeBinding) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // The root and the inner layout have their tags cleared after mapping.
        this.listingInfoSummaryLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.priceChangeLayout);
        setRootTag(root);
        // Schedules the first pass with only the invalidate bit, which forwards the current,
        // possibly null, listing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value; 0x4 is enough because executeBindings tests
            // 0x6.
            mDirtyFlags = 0x4L;
        }
        priceChangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (priceChangeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any ID other than BR.listing returns false; a value that is not a ListingSummary fails
        // the cast.
        if (BR.listing == variableId) {
            setListing((ListingSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets listing.
     *
     * @param Listing the listing
     */
    @Override
    public void setListing(@Nullable ListingSummary Listing) {
        this.mListing = Listing;
        synchronized (this) {
            // Bit 0x2 records the new listing for the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listing);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding shares the owner, so both observe on the same lifecycle.
        this.priceChangeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePriceChangeLayout((ListingInfoPriceChangeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriceChangeLayout(ListingInfoPriceChangeBinding PriceChangeLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the nested binding sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingSummary listing = mListing;

        // With flags 0x4 from invalidateAll, 0x4 & 0x6 = 0x4, so the listing is forwarded. With
        // flags 0x1 alone the result is 0, and only the nested binding's own work runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.priceChangeLayout.setListing(listing);
        }
        // Runs on every pass, whatever the flags.
        executeBindingsOn(priceChangeLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceChangeLayout
        flag 1 (0x2L): listing
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}

/*
 * Binds a ListingSummary to a small listing card whose only data-driven part is a nested
 * price-change binding. Construction maps the inflated view tree into a 22-slot array, hands the
 * typed views to the superclass and schedules a first pass with invalidateAll. setListing and
 * changes reported by the nested binding set bits in mDirtyFlags. The next executeBindings
 * snapshots and clears those bits. It forwards the listing to the nested binding when the listing
 * or full-invalidate bit is set, then runs the nested binding's own pending work.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class ListingInfoSmallGenericLayoutBindingImpl extends ListingInfoSmallGenericLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the inner LinearLayout that holds the include, slot 2 the
        // included binding, and slots 3 to 21 the views found by ID below, 22 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include tagged listing_info_price_change sits inside the view at index 1, and its
        // binding, built from R.layout.listing_info_price_change, is stored at index 2.
        sIncludes.setIncludes(1
                , new String[]{"listing_info_price_change"}
                , new int[]{2}
                , new int[]{R.layout.listing_info_price_change});
        // Each resource ID maps to the array index where mapBindings stores the found view; the
        // constructor reads the same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pictureFrameLayout, 3);
        sViewsWithIds.put(R.id.pictureImageView, 4);
        sViewsWithIds.put(R.id.bannerTextView, 5);
        sViewsWithIds.put(R.id.listingStatusColorImageView, 6);
        sViewsWithIds.put(R.id.listingStatusTextView, 7);
        sViewsWithIds.put(R.id.listingTypeTextView, 8);
        sViewsWithIds.put(R.id.priceTextView, 9);
        sViewsWithIds.put(R.id.priceInfoTextView, 10);
        sViewsWithIds.put(R.id.addressTextView, 11);
        sViewsWithIds.put(R.id.cityTextView, 12);
        sViewsWithIds.put(R.id.numberOfBedroomsTextView, 13);
        sViewsWithIds.put(R.id.numberOfBathroomsTextView, 14);
        sViewsWithIds.put(R.id.roomsQtyDivider, 15);
        sViewsWithIds.put(R.id.roomsQtyLayout, 16);
        sViewsWithIds.put(R.id.numberOfRoomsTextView, 17);
        sViewsWithIds.put(R.id.sqFtDivider, 18);
        sViewsWithIds.put(R.id.sqFtQtyLayout, 19);
        sViewsWithIds.put(R.id.numberOfSquareFeetTextView, 20);
        sViewsWithIds.put(R.id.numberOfSquareFeetUnitTextView, 21);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ListingInfoSmallGenericLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked once here, so the private constructor receives every view
        // already found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ListingInfoSmallGenericLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the nested price-change binding.
        // Views are passed in the superclass parameter order, not index order, so the address view
        // comes from index 11 and the banner from index 5.
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ListingInfoPriceChangeBinding) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[15]
                , (LinearLayout) bindings[16]
                , (View) bindings[18]
                , (LinearLayout) bindings[19]
        );
        // The root and the inner layout have no ID here; their tags are cleared after mapping, so
        // these views end up untagged.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.priceChangeLayout);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass forwards the current listing even if
        // setListing is never called, in which case null is forwarded.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, replacing the all-ones initial value; bit 0x4 alone is
            // enough because executeBindings treats it like a listing change.
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind also redraws the price-change
        // views.
        priceChangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or if the nested binding still has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceChangeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the listing variable is accepted; any other ID returns false and changes nothing. A
        // value that is not a ListingSummary fails the cast with ClassCastException.
        if (BR.listing == variableId) {
            setListing((ListingSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListing(@Nullable ListingSummary Listing) {
        // Null is stored as is and later passed to the nested binding.
        this.mListing = Listing;
        synchronized (this) {
            // Bit 0x2 marks the listing dirty; the lock pairs with the snapshot in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listing);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both observe on one lifecycle.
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
        // Only a whole-object change of the nested binding (BR._all) sets bit 0x1; other field IDs
        // return false and schedule nothing.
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
            // Snapshot and clear happen under the lock, so a setListing during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListingSummary listing = mListing;

        // 0x6 covers listing (0x2) and full invalidate (0x4). After only setListing the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the listing is forwarded. After only a nested change the
        // flags are 0x1, and 0x1 & 0x6 = 0, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.priceChangeLayout.setListing(listing);
        }
        // Runs regardless of the flags, so pending work in the nested binding is done within this
        // pass.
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

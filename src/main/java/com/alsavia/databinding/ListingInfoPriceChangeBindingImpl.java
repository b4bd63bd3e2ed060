/*
 * Fills the price-change layout from a ListingSummary. setListing stores the summary, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later passes the same summary to two adapters:
 * one for the previous-price view and one for the change-info text. Nothing inside the summary is
 * observed, so changes to its contents show only after setListing is called again or the binding
 * is invalidated.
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

import com.quanelor.data.listing.ListingSummary;
import com.alsavia.BR;
import com.alsavia.ui.common.component.ObliqueStrikeTextView;

public class ListingInfoPriceChangeBindingImpl extends ListingInfoPriceChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both null: there are no included layouts and no views found only by id, so all three views
     * come from their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    public ListingInfoPriceChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the previous-price view at 1 and the info view
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListingInfoPriceChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (ObliqueStrikeTextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tags on every bound view and tags the root with this binding.
        this.mboundView0.setTag(null);
        this.previousPriceTextView.setTag(null);
        this.priceChangeInfoTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; it lies within executeBindings' mask 0x3, so it
                // alone re-runs both adapters.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    // Only BR.listing is accepted; any other id returns false without changing state.
    if (BR.listing == variableId) {
            setListing((ListingSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListing(@Nullable ListingSummary Listing) {
        this.mListing = Listing;
        synchronized(this) {
            // Bit 0x1 marks a new listing; together with 0x2 it makes up the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setListing made during this pass sets the
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so this pass uses the newest listing set before the
        // snapshot.
        com.quanelor.data.listing.ListingSummary listing = mListing;

        if ((dirtyFlags & 0x3L) != 0) {



            // Both adapters always run together on any dirty pass and receive null when no listing
            // has been set.
            com.alsavia.ui.common.bindingadapter.ListingPriceChangeBindingAdapterKt.previousPrice(this.previousPriceTextView, listing);
            com.alsavia.ui.common.bindingadapter.ListingPriceChangeBindingAdapterKt.priceChangeInfo(this.priceChangeInfoTextView, listing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): null
    flag mapping end*/
}

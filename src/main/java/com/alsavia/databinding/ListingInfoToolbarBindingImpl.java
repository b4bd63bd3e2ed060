/*
 * Concrete binding for the listing toolbar. It locates the layout's views once at construction and
 * keeps a dirty-flag word that records whether a rebind is pending. The layout binds no variables
 * and no observable fields, so executeBindings only clears the flags. The class exists to give
 * typed view access through the base class fields.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class ListingInfoToolbarBindingImpl extends ListingInfoToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to slots 1 to 4 of the bindings array. Slot 0 holds the root, which
        // mapBindings finds separately, so the array needs size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downButton, 1);
        sViewsWithIds.put(R.id.addressTextView, 2);
        sViewsWithIds.put(R.id.virtualTourButton, 3);
        sViewsWithIds.put(R.id.castButton, 4);
    }

    public ListingInfoToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListingInfoToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects; for example, slot 0 becomes
        // listingInfoToolbar and slot 4 becomes castButton. The zero says no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the root was found through a binding tag, so only its tag is cleared. Views found
        // by id keep their tags.
        this.listingInfoToolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1, so a first pass through
        // executeBindings is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass. After it,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

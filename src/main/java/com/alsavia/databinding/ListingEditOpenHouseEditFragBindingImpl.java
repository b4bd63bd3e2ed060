/*
 * Concrete binding for the open-house edit layout that looks up its seven views in one pass and
 * has no bound variables. mapBindings fills a seven-slot array, and the constructor casts each
 * slot to its field, tags the root and marks the binding dirty; invalidateAll, hasPendingBindings
 * and executeBindings only manage that one dirty flag.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class ListingEditOpenHouseEditFragBindingImpl extends ListingEditOpenHouseEditFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers give each view's index in the bindings array; index 0 is the FrameLayout
        // root, so six ids plus the root make the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.openHouseTypeExposedDropdownMenu, 1);
        sViewsWithIds.put(R.id.selectDateRecyclerView, 2);
        sViewsWithIds.put(R.id.noDateSelectedTextView, 3);
        sViewsWithIds.put(R.id.selectTimeCardView, 4);
        sViewsWithIds.put(R.id.selectTimeRecyclerView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListingEditOpenHouseEditFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListingEditOpenHouseEditFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's parameter list: for example, the first
        // view argument, noDateSelectedTextView, comes from slot 3, and the dropdown comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (com.alsavia.ui.common.component.AppProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no expression depends on anything; requestRebind
                // then schedules executeBindings.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

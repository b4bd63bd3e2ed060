/*
 * Fills the stats_filters_frag binding from the inflated view tree. mapBindings places the root
 * LinearLayout at slot 0 of an 8-entry array and the seven listed ids at slots 1 to 7. The private
 * constructor casts each slot and passes it to the parent in that class's parameter order. No
 * variables are bound, so the dirty-flag methods only track whether a rebind was requested.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds stats_filters_frag.
 */
public class StatsFiltersFragBindingImpl extends StatsFiltersFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order listed here, and the constructor reads them back by number:
        // thirdTabButton at slot 3 is passed last, and sinceSeekBar at slot 7 is passed fifth.
        sViewsWithIds.put(R.id.firstTabButton, 1);
        sViewsWithIds.put(R.id.secondTabButton, 2);
        sViewsWithIds.put(R.id.thirdTabButton, 3);
        sViewsWithIds.put(R.id.sinceDivider, 4);
        sViewsWithIds.put(R.id.sinceLayout, 5);
        sViewsWithIds.put(R.id.sinceValueTextView, 6);
        sViewsWithIds.put(R.id.sinceSeekBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StatsFiltersFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StatsFiltersFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags under the lock, so hasPendingBindings turns false once a pass has
            // run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for listing_info_module_history_frag that finds its views once and then holds
 * them. The public constructor has mapBindings walk the inflated tree into a ten-slot array: slot
 * 0 is the root LinearLayout, and slots 1 to 9 are the ids in the static table. The private
 * constructor casts each slot and passes it to the parent in the parent's argument order. The
 * layout declares no variables, so the single dirty bit set by invalidateAll only marks a pending
 * rebind, and executeBindings clears it without touching a view.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds listing_info_module_history_frag.
 */
public class ListingInfoModuleHistoryFragBindingImpl extends ListingInfoModuleHistoryFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must equal the index cast in the private constructor. For example,
        // priceDropTextView is slot 6 and is passed as the parent's eighth view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.domAndPriceDropLayout, 1);
        sViewsWithIds.put(R.id.domLayout, 2);
        sViewsWithIds.put(R.id.numberOfDayOnMarketTextView, 3);
        sViewsWithIds.put(R.id.domAndPriceDropDividerView, 4);
        sViewsWithIds.put(R.id.priceDropLayout, 5);
        sViewsWithIds.put(R.id.priceDropTextView, 6);
        sViewsWithIds.put(R.id.domAndPriceDropBottomDividerView, 7);
        sViewsWithIds.put(R.id.historiesTableLayout, 8);
        sViewsWithIds.put(R.id.showListingsButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListingInfoModuleHistoryFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is ten: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListingInfoModuleHistoryFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so the
        // binding can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

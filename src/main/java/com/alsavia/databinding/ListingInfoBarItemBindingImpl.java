/*
 * Maps an info bar item whose root LinearLayoutCompat holds a label, an auto-resizing text view
 * and a divider, all handed to the superclass. No private view field is kept: the root is also the
 * infoContainer field, so its tag is cleared through that field. The binding has no variables, so
 * executeBindings only clears the pending flags that invalidateAll set.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.R;

public class ListingInfoBarItemBindingImpl extends ListingInfoBarItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view is found by id and put at the given array slot, and slot 0 stays reserved for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textInputEditText, 1);
        sViewsWithIds.put(R.id.labelTextView, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    
    private long mDirtyFlags = -1L;
    public ListingInfoBarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListingInfoBarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (divider, container, label, text) rather
        // than slot order, which gives the index sequence 3, 0, 2, 1.
        super(bindingComponent, root, 0
            // =   3
            , (android.view.View) bindings[3]
            // =   0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            // =   2
            , (android.widget.TextView) bindings[2]
            // =   1
            , (com.alsavia.ui.common.component.AutoResizeTextView) bindings[1]
            );
        this.infoContainer.setTag(null);
        // Registers this binding on the root so that a later bind on the same view can return it.
        setRootTag(root);
        // initiate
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
        switch (localFieldId) {
                default:
            }
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

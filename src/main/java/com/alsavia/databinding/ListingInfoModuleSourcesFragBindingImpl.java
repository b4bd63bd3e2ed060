/*
 * Concrete binding for listing_info_module_sources_frag. mapBindings fills eleven slots: the root
 * goes in slot 0 and the ten ids in the table go in slots 1 to 10. The root has its own id, so it
 * has no separate private field. It is passed to the parent as rootLayout, and its tag is cleared
 * through that field. The layout has no variables. The dirty bit from invalidateAll only marks a
 * pending rebind, and executeBindings only resets it.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds listing_info_module_sources_frag.
 */
public class ListingInfoModuleSourcesFragBindingImpl extends ListingInfoModuleSourcesFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mlsNumberLabel, 1);
        sViewsWithIds.put(R.id.mlsNumberTextView, 2);
        sViewsWithIds.put(R.id.lastUpdatedLayout, 3);
        sViewsWithIds.put(R.id.lastUpdatedTextView, 4);
        sViewsWithIds.put(R.id.agenciesListLayout, 5);
        sViewsWithIds.put(R.id.agenciesListTextView, 6);
        sViewsWithIds.put(R.id.sourceLayout, 7);
        sViewsWithIds.put(R.id.sourceTextView, 8);
        sViewsWithIds.put(R.id.disclaimerLayout, 9);
        // The root is not listed, because mapBindings always puts the root in slot 0.
        sViewsWithIds.put(R.id.disclaimerTextView, 10);
    }

    public ListingInfoModuleSourcesFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListingInfoModuleSourcesFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the parent's alphabetical parameter list. For example
        // agenciesListLayout is slot 5 and goes first, and rootLayout comes from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag through rootLayout, which is the same view as root, before
        // setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            // Reports success for any variable id, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count is 0. A field change
        // therefore never requests a rebind.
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

/*
 * Implements the read-only search suggestion action bar binding, whose layout has a root
 * LinearLayout, seven views with ids and no variables. mapBindings fills an eight-slot array, with
 * the root in slot 0 and the ids in slots 1 to 7. The private constructor casts each slot and
 * hands it to the base class in that class's parameter order. The single dirty flag is set by
 * invalidateAll and cleared by executeBindings, which does nothing else.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds search_suggestion_actionbar_readonly_frag.
 */
public class SearchSuggestionActionbarReadonlyFragBindingImpl extends SearchSuggestionActionbarReadonlyFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads. Adding a view means
        // extending this table, the array size and the super call together.
        sViewsWithIds.put(R.id.suggestionSearchBackButton, 1);
        sViewsWithIds.put(R.id.suggestionSearchLayout, 2);
        sViewsWithIds.put(R.id.autoCompleteReadOnlyTextView, 3);
        sViewsWithIds.put(R.id.xMoreTextView, 4);
        sViewsWithIds.put(R.id.filterButton, 5);
        sViewsWithIds.put(R.id.optionMenuButton, 6);
        sViewsWithIds.put(R.id.customPopupMenuAnchor, 7);
    }

    public SearchSuggestionActionbarReadonlyFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root plus the seven id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionActionbarReadonlyFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Here the root is the rootLayout field itself (bindings[0]), so its tag is cleared
        // through that field.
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
            // No variables exist, so every id is reported as accepted.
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

/*
 * Implements the search suggestion layout's binding, which declares no variables and no binding
 * expressions, so its job is to locate views and run an empty rebind cycle. A static table maps
 * each view id to a slot in a 17-element array that mapBindings fills. The private constructor
 * then casts the slots into the superclass fields, with slot 0 holding the root. A dirty-flag
 * field, guarded by the instance lock, drives rebinding: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings only clears it because there is
 * nothing to apply.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.alsavia.R;
import com.alsavia.ui.common.component.MaxHeightScrollView;

public class SearchSuggestionFragmentBindingImpl extends SearchSuggestionFragmentBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 are assigned per id and slot 0 is left for the root; for example
        // R.id.autoCompleteTextView lands in slot 3, which the constructor later casts to
        // AutoCompleteTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestionSearchMaterialCardView, 1);
        sViewsWithIds.put(R.id.suggestionSearchBackImageButton, 2);
        sViewsWithIds.put(R.id.autoCompleteTextView, 3);
        sViewsWithIds.put(R.id.doneButton, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.chipGroupScrollView, 7);
        sViewsWithIds.put(R.id.suggestionsChipGroup, 8);
        sViewsWithIds.put(R.id.suggestionsLayout, 9);
        sViewsWithIds.put(R.id.emplacementsLinearLayout, 10);
        sViewsWithIds.put(R.id.emplacementsTextView, 11);
        sViewsWithIds.put(R.id.showMoreButton, 12);
        sViewsWithIds.put(R.id.showLessButton, 13);
        sViewsWithIds.put(R.id.emplacementSuggestionsRecyclerView, 14);
        sViewsWithIds.put(R.id.placeSuggestionsLabel, 15);
        sViewsWithIds.put(R.id.placeSuggestionsRecyclerView, 16);
    }
    /**
     * Starts with every bit set so the binding already counts as pending before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchSuggestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 id slots; the array length must exceed the highest slot
        // number (16), or mapBindings would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order, not the slot
        // order; bindings[0], the root, becomes rootLayout as a FrameLayout.
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[3]
            , (MaxHeightScrollView) bindings[7]
            , (View) bindings[5]
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[16]
            , (ProgressBar) bindings[6]
            , (FrameLayout) bindings[0]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[12]
            , (ImageButton) bindings[2]
            , (MaterialCardView) bindings[1]
            , (ChipGroup) bindings[8]
            , (LinearLayout) bindings[9]
            );
        // Clears the root's layout tag so it is not read again as binding metadata; setRootTag
        // then records this binding on root, which is what lets a later bind(root) find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings run sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because rebinds can be requested from a different thread than the one that reads
        // and clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of running it now, so several invalidations
        // before the next frame collapse into one pass.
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

    /**
     * Accepts every variable id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist because the constructor registered a local field count of 0, so
        // every call falls through to false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; with no expressions there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
}

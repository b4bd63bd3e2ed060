/*
 * Fills the showing_request_form_fragment binding from the inflated view tree. mapBindings walks
 * the root and places each view whose id is in the static table at that table's slot in an
 * 11-entry array, with the root LinearLayout at slot 0. The private constructor casts the slots
 * and passes them to the parent. With no variables declared, the dirty-flag methods only record
 * and clear that a rebind was asked for.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds showing_request_form_fragment.
 */
public class ShowingRequestFormFragmentBindingImpl extends ShowingRequestFormFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here is read back in the constructor: slot 1, selectDateRecyclerView, is
        // cast to RecyclerView and passed as the eighth view argument.
        sViewsWithIds.put(R.id.selectDateRecyclerView, 1);
        sViewsWithIds.put(R.id.selectDateAppProgressBar, 2);
        sViewsWithIds.put(R.id.noDateSelectedTextView, 3);
        sViewsWithIds.put(R.id.selectTimeCardView, 4);
        sViewsWithIds.put(R.id.selectTimeRecyclerView, 5);
        sViewsWithIds.put(R.id.firstNameTextInputEditText, 6);
        sViewsWithIds.put(R.id.lastNameTextInputEditText, 7);
        sViewsWithIds.put(R.id.phoneNumberTextInputEditText, 8);
        sViewsWithIds.put(R.id.emailTextInputEditText, 9);
        sViewsWithIds.put(R.id.selectContactFAB, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShowingRequestFormFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root at slot 0 plus the ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShowingRequestFormFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own field order, so the slots appear out of sequence: slot
        // 9 comes first as emailTextInputEditText, and slot 10 is the FloatingActionButton
        // selectContactFAB. Swapping two lines would hand a field the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.alsavia.ui.common.component.AppProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x1 rather than OR-ing it in, which is enough because no other flag
                // exists here.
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
            // The flags are read and cleared under the same lock as invalidateAll, so a request
            // made during the pass stays pending for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

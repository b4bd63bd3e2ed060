/*
 * Concrete binding for search_number_double_field_dialog_vertical. It finds the eight views once,
 * stores them in the parent's fields, and keeps only ViewDataBinding's dirty-flag bookkeeping,
 * since no values are bound into the views. Construction runs mapBindings over the tree. The
 * private constructor then casts each slot to its widget type, tags the root, and calls
 * invalidateAll, which schedules a first executeBindings.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds search_number_double_field_dialog_vertical.
 */
public class SearchNumberDoubleFieldDialogVerticalBindingImpl extends SearchNumberDoubleFieldDialogVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the minimum row and slots 5 to 8 the maximum row. Slot 0 is kept for
        // the root LinearLayout.
        sViewsWithIds.put(R.id.decrementMinimumButton, 1);
        sViewsWithIds.put(R.id.minimumTextInputLayout, 2);
        sViewsWithIds.put(R.id.minimumTextInputEditText, 3);
        sViewsWithIds.put(R.id.incrementMinimumButton, 4);
        sViewsWithIds.put(R.id.decrementMaximumButton, 5);
        sViewsWithIds.put(R.id.maximumTextInputLayout, 6);
        sViewsWithIds.put(R.id.maximumTextInputEditText, 7);
        sViewsWithIds.put(R.id.incrementMaximumButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchNumberDoubleFieldDialogVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is slot 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchNumberDoubleFieldDialogVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are chosen to match the parent's alphabetical parameters. For example,
        // decrementMaximumButton is bindings[5] and decrementMinimumButton is bindings[1]. A wrong
        // index hands over the wrong widget or throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root itself, from slot 0. Its plain tag is cleared before setRootTag
        // links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, and any nonzero value makes hasPendingBindings
                // return true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

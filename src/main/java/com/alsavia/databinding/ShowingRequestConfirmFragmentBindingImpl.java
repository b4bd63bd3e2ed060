/*
 * Connects the views of the showing_request_confirm_fragment layout to the fields declared by its
 * abstract parent. The static id table tells mapBindings which array slot each view with an id
 * goes into, and the root takes slot 0. The private constructor casts those slots back to their
 * view types in the parent's parameter order. No variables or observed fields exist here, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * flag without touching a view.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds showing_request_confirm_fragment.
 */
public class ShowingRequestConfirmFragmentBindingImpl extends ShowingRequestConfirmFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers begin at 1 because slot 0 is the root, and the constructor reads the same
        // numbers back: dateTextView at slot 2 arrives as the parent's fourth view argument.
        sViewsWithIds.put(R.id.timeCircleView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.timeSlotTextView, 3);
        sViewsWithIds.put(R.id.contactInfoSeparator, 4);
        sViewsWithIds.put(R.id.contactInfoLayout, 5);
        sViewsWithIds.put(R.id.contactInitialsTextView, 6);
        sViewsWithIds.put(R.id.fullNameTextView, 7);
        sViewsWithIds.put(R.id.phoneNumberTextView, 8);
        sViewsWithIds.put(R.id.emailTextInputEditText, 9);
        sViewsWithIds.put(R.id.messageTextInputEditText, 10);
        sViewsWithIds.put(R.id.privateNoteTextInputEditText, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShowingRequestConfirmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must equal the root plus the eleven ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShowingRequestConfirmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on it.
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
            // The flags are taken and zeroed under the same lock that invalidateAll uses, so a
            // request arriving during the pass stays pending; with no variables there is no view
            // work after the flags are cleared.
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

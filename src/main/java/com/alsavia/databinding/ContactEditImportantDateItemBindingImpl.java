/*
 * Concrete binding for contact_edit_important_date_item. It places the three views into a
 * three-slot array, hands them to the parent, and on each rebind recolours the date field's
 * outlined layout. One dirty bit, guarded by synchronized(this), records whether that recolouring
 * is pending; invalidateAll sets it and executeBindings clears it before doing the work.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class ContactEditImportantDateItemBindingImpl extends ContactEditImportantDateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the edit text is found by id, at slot 2; the root (slot 0) and the layout (slot 1)
        // are found by their binding tags.
        sViewsWithIds.put(R.id.dateTextInputEditText, 2);
    }

    public ContactEditImportantDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactEditImportantDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // These tags only located the views during mapBindings, so they are cleared once the views
        // are found.
        this.dateTextInputLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the first rebind apply the colour.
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
        // Returns true for any id without storing anything, since the layout has no variables.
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
            // Taking and clearing the flags under the lock lets an invalidation during the colour
            // call trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Called with a null second argument; its effect is up to setOutlinedTextFieldColor.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.dateTextInputLayout, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for login_with_code. mapBindings collects the root and ten id-tagged views into
 * an eleven-slot array. The private constructor reorders those slots into the base class's
 * parameter order and wraps the toolbar slot in its own binding. After that the root tag is reset
 * and the binding is invalidated once. With no variables, the rebind cycle only clears the single
 * dirty flag.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds login_with_code.
 */
public class LoginWithCodeBindingImpl extends LoginWithCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in layout order from 1; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loginLayout, 2);
        sViewsWithIds.put(R.id.login_public_header_logo, 3);
        sViewsWithIds.put(R.id.login_public_spacer_view, 4);
        sViewsWithIds.put(R.id.login_public_instructions_layout, 5);
        sViewsWithIds.put(R.id.loginPublicAwesomeTextView, 6);
        sViewsWithIds.put(R.id.loginPublicCodeInfoTextView, 7);
        sViewsWithIds.put(R.id.login_public_code_field, 8);
        sViewsWithIds.put(R.id.login_public_validate, 9);
        sViewsWithIds.put(R.id.noCodeButton, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LoginWithCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus ten ids. A view whose id is missing from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginWithCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the base constructor's order. For example, loginLayout is slot 2
        // but comes first, and loginPublicAwesomeTextView is slot 6 but comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.Button) bindings[10]
            , bindings[1] != null ? com.alsavia.databinding.CommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first executeBindings.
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
            // Reports every variable as set without keeping it.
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
            // Zeroing under the lock is what turns hasPendingBindings back to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

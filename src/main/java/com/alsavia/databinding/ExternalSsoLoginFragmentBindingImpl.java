/*
 * Resolves the external_sso_login_fragment layout. mapBindings fills eight slots: the ScrollView
 * root in slot 0, and in slots 1 to 7 the title, two password input layouts with their edit texts,
 * and two buttons. The private constructor casts each slot to its Material or TextView type for
 * the superclass. A rebind is requested at the end of construction, and since no variable or
 * watched field exists, executeBindings only clears the dirty mask.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds external_sso_login_fragment.
 */
public class ExternalSsoLoginFragmentBindingImpl extends ExternalSsoLoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor indexes the array by these slot numbers; each id's number must
        // stay in step with the cast applied to that slot.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 2);
        sViewsWithIds.put(R.id.passwordTextInputEditText, 3);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 4);
        sViewsWithIds.put(R.id.confirmPasswordTextInputEditText, 5);
        sViewsWithIds.put(R.id.nextButton, 6);
        sViewsWithIds.put(R.id.forgotPasswordLinkButton, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ExternalSsoLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExternalSsoLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the confirm password edit text, slot 5, first and the title, slot
        // 1, last. Slots 6 and 7 are both MaterialButton, so swapping them compiles but gives each
        // button to the other's field.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones starting mask with 0x1, so hasPendingBindings reports true until
        // the first pass.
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
            // Any id is reported as set, and no value is stored.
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
            // The reset happens under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete login form binding that maps the layout's nine view slots into the base class fields,
 * then applies branding colors to the buttons and outlined text fields on each rebind. Its only
 * dirty bit, 0x1, is set by invalidateAll, which the constructor calls. Colors are therefore
 * applied on the first pass and again after each later invalidateAll. No variables or observable
 * fields exist, so onFieldChange never requests a rebind.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class LoginMainBindingImpl extends LoginMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 are found by id and slots 0 to 4 come from binding tags, so mapBindings
        // gets a size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.usernameTextInputEditText, 6);
        sViewsWithIds.put(R.id.passwordTextInputEditText, 7);
        sViewsWithIds.put(R.id.loginInstructionsButton, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LoginMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the included toolbar's root view. It is wrapped by CommonToolbarBinding.bind
        // when found and left null when not.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , bindings[5] != null ? com.alsavia.databinding.CommonToolbarBinding.bind((android.view.View) bindings[5]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Tags are cleared only on views found through binding tags. The views found by id,
        // including the toolbar, keep theirs.
        this.forgotPasswordButton.setTag(null);
        this.loginSignInButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.usernameTextInputLayout.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock lets an invalidateAll during
            // the pass set the bit again and cause another pass.
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x1, so all five adapter calls run. A
        // second pass with no invalidateAll in between finds 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonTextColor(this.forgotPasswordButton, com.quanelor.data.AppColorTheme.ACCENT);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonRippleColor(this.forgotPasswordButton, com.quanelor.data.AppColorTheme.ACCENT);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.loginSignInButton, com.quanelor.data.AppColorTheme.ACCENT);
            // Both text field layouts get the same call with a null second argument.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.passwordTextInputLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.usernameTextInputLayout, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

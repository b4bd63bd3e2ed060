/*
 * Concrete binding for the lead creation form. It maps the inflated tree into fourteen slots,
 * passes nine of them to the parent's typed fields, and keeps the root and four text input layouts
 * privately. There are no variables or observed fields, so the only work in executeBindings is
 * branding. When bit 0x1 is dirty, it sets the outline color of the four input layouts, the text
 * and ripple colors of the skip button, and the fill color of the submit button.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

@SuppressWarnings("unchecked")
public class CreateLeadMainBindingImpl extends CreateLeadMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids cover slots 7 to 13. Slots 1 to 6 are reached through binding tags, which is why
        // only those views and the root get setTag(null) below.
        sViewsWithIds.put(R.id.logoImageView, 7);
        sViewsWithIds.put(R.id.instructionsTextView, 8);
        sViewsWithIds.put(R.id.firstNameTextInputEditText, 9);
        sViewsWithIds.put(R.id.lastNameTextInputEditText, 10);
        sViewsWithIds.put(R.id.phoneNumberTextInputEditText, 11);
        sViewsWithIds.put(R.id.emailTextInputEditText, 12);
        sViewsWithIds.put(R.id.progressBarLoading, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout textInputLayout1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout textInputLayout2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout textInputLayout3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout textInputLayout4;

    public CreateLeadMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 sizes the slot array for indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreateLeadMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: email is slot 12, first
        // name 9, skip 6 and submit 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.alsavia.ui.common.component.AppProgressBar) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInputLayout1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.textInputLayout1.setTag(null);
        this.textInputLayout2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.textInputLayout2.setTag(null);
        this.textInputLayout3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.textInputLayout3.setTag(null);
        this.textInputLayout4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.textInputLayout4.setTag(null);
        this.skipButton.setTag(null);
        this.submitButton.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // branding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones start value and leaves only bit
                // 0x1, the one bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so a field change never marks the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock lets an invalidateAll during this pass set the
        // bit again and queue another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each outlined field call gets null as its second argument, while the buttons below
            // get AppColorTheme.ACCENT.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.textInputLayout1, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.textInputLayout2, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.textInputLayout3, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.textInputLayout4, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonTextColor(this.skipButton, com.quanelor.data.AppColorTheme.ACCENT);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonRippleColor(this.skipButton, com.quanelor.data.AppColorTheme.ACCENT);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.submitButton, com.quanelor.data.AppColorTheme.ACCENT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the home fragment layout: it maps the inflated views into an array, assigns
 * them to the typed fields of its parent, and colors the text field and the next button. State is
 * a single dirty bit. The constructor sets it through invalidateAll, and executeBindings reads and
 * clears it under the lock, then calls the branding color adapters. No variables or observed
 * fields exist, so nothing else sets the bit again except another invalidateAll call.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.R;

public class ExternalSsoHomeFragmentBindingImpl extends ExternalSsoHomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have only an id take slots 3 to 8, after the three tagged views: the scroll
        // view in slot 0, the text input layout in slot 1 and the next button in slot 2.
        sViewsWithIds.put(R.id.homeTitleTextView, 3);
        sViewsWithIds.put(R.id.emailTextInputEditText, 4);
        sViewsWithIds.put(R.id.orSocialLoginTextView, 5);
        sViewsWithIds.put(R.id.socialNetworksLinearLayout, 6);
        sViewsWithIds.put(R.id.facebookLoginButton, 7);
        sViewsWithIds.put(R.id.googleLoginButton, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;

    public ExternalSsoHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 is the three tagged slots plus the six views that have an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExternalSsoHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the parent constructor, not the slot order. For example,
        // bindings[4] comes first because emailTextInputEditText is the first view parameter, and
        // bindings[2] is the next button.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the binding tags that mapBindings used to locate these views.
        this.nextButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the colors are applied on the first
        // pass.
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
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps any invalidateAll that arrives during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.mboundView1, null);
                // Only the next button gets the accent color; the social login buttons are not
                // colored here.
                com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.nextButton, com.quanelor.data.AppColorTheme.ACCENT);
        }
    }
    /**
     * This value is replaced with 0x1 by the constructor's invalidateAll before any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

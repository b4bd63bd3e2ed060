/*
 * Implements the send-listing-email layout's binding, whose only binding work is applying outlined
 * text field colors to three TextInputLayouts. mapBindings fills a 9-element array. Slots 4 to 8
 * come from the id table, and slots 0 to 3 are the root and the views that carry expressions. The
 * constructor casts those slots into the superclass fields and into two private fields, binds the
 * included toolbar, and clears the expression tags. invalidateAll marks the binding dirty and
 * requests a rebind; executeBindings then takes and clears the flags under the lock and applies
 * the colors when bit 0x1 was set.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;
import com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt;
import com.alsavia.ui.common.component.ExposedDropdownMenu;
import com.alsavia.ui.send.ContactsCompletionView;

public class SendListingEmailActivityBindingImpl extends SendListingEmailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are not listed because those views are found through their binding tags
        // instead of by id; they are the three views that receive color expressions.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toContactsCompletionView, 5);
        sViewsWithIds.put(R.id.languageExposedDropdownMenu, 6);
        sViewsWithIds.put(R.id.contentTextInputEditText, 7);
        sViewsWithIds.put(R.id.progressBarLoadingLayout, 8);
    }
    /**
     * Starts with every bit set, which includes 0x1, so the binding is pending from construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextInputLayout mboundView3;

    public SendListingEmailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 (root) through slot 8 (progressBarLoadingLayout), the highest slot
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SendListingEmailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[7]
            , (ExposedDropdownMenu) bindings[6]
            , (TextInputLayout) bindings[2]
            , (RelativeLayout) bindings[8]
            , (TextInputLayout) bindings[1]
            , (ContactsCompletionView) bindings[5]
            , bindings[4] != null ? CommonToolbarBinding.bind((View) bindings[4]) : null
            );
        // Clears the binding tags on every view that mapBindings found by tag, the root and slots
        // 1 to 3, so they are not treated as binding metadata again.
        this.languageTextInputLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recipientTextInputLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set so the first executeBindings can reach all three text
        // input layouts.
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
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no ids can arrive here and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so an invalidation that arrives
            // while colors are being applied stays pending for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class, bit 0x1 is set only by the initial value and by invalidateAll, so the
        // colors are applied on the first pass and again after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.languageTextInputLayout, null);
                BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.mboundView3, null);
                BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.recipientTextInputLayout, null);
        }
    }
}

/*
 * Applies the accent color to the support screen's two buttons once per full rebind. There are no
 * variables, so setVariable changes nothing. The single dirty bit 0x1 is set only by
 * invalidateAll, which the constructor calls. executeBindings takes and clears that bit under the
 * instance lock and styles callUsButton and sendFeedbackButton only when the bit was set.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class MoreSupportFragBindingImpl extends MoreSupportFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id go to slots 3 to 7. Slots 0 to 2 hold the tagged root and the two
        // buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImageView, 3);
        sViewsWithIds.put(R.id.weAreHereTextView, 4);
        sViewsWithIds.put(R.id.phoneNumberTextView, 5);
        sViewsWithIds.put(R.id.businessHoursTextView, 6);
        sViewsWithIds.put(R.id.bottomButtonsLayout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MoreSupportFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 8 slots from the inflated tree before the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MoreSupportFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers the mapping step used to locate these views.
        this.callUsButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendFeedbackButton.setTag(null);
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
        // Ignores both arguments and reports every id as set.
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
        // Only invalidateAll sets bit 0x1, so later passes without it leave the button colors
        // untouched.
        if ((dirtyFlags & 0x1L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.callUsButton, com.quanelor.data.AppColorTheme.ACCENT);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.sendFeedbackButton, com.quanelor.data.AppColorTheme.ACCENT);
        }
    }
    // dirty flag: 0x1 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

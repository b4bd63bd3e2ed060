/*
 * Concrete binding for lead_info_frag with no variables and no observed fields. Its only binding
 * work is coloring the accept button with the accent theme color on a full refresh. mapBindings
 * locates the views in 14 slots: slot 0 is the RelativeLayout root and slot 1 the accept button,
 * found by their tags, while slots 2 to 13 come from the id table in sViewsWithIds. invalidateAll
 * sets 0x1, the only dirty bit, and executeBindings clears it after applying the color.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.R;

public class LeadInfoFragBindingImpl extends LeadInfoFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, matching the indexes cast in the
        // private constructor; for example, rejectLeadButton goes to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.detailsNestedScrollView, 3);
        sViewsWithIds.put(R.id.sourceLayout, 4);
        sViewsWithIds.put(R.id.statusLayout, 5);
        sViewsWithIds.put(R.id.phonesLayout, 6);
        sViewsWithIds.put(R.id.emailsLayout, 7);
        sViewsWithIds.put(R.id.addressLayout, 8);
        sViewsWithIds.put(R.id.languageLayout, 9);
        sViewsWithIds.put(R.id.messageLayout, 10);
        sViewsWithIds.put(R.id.buttonsLayout, 11);
        sViewsWithIds.put(R.id.rejectLeadButton, 12);
        sViewsWithIds.put(R.id.viewContactButton, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public LeadInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the accept button, and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LeadInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[8]
            , (com.alsavia.ui.profile.ProfileHeaderAppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[7]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[9]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[10]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[6]
            , (android.widget.Button) bindings[12]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[4]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[5]
            , (android.widget.Button) bindings[13]
            );
        // Only slots 0 and 1 were found through tags, so only those two views have their tags
        // cleared.
        this.acceptLeadButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole dirty bit, so a full invalidation is the only way the button
                // color is reapplied.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so hasPendingBindings reports false once this
            // pass has taken the bits.
            mDirtyFlags = 0;
        }
        // On the first pass the bit is set, so the accept button gets the ACCENT color from the
        // branding adapter.
        if ((dirtyFlags & 0x1L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.acceptLeadButton, com.quanelor.data.AppColorTheme.ACCENT);
        }
    }
}

/*
 * Implements the contact info binding for a layout with no bound variables or expressions. It only
 * locates the root coordinator layout and fifteen id-bearing views and passes them to the base
 * class. The dirty-flag handling is reduced to one bit, so executeBindings just clears it and
 * never touches a view.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class ContactInfoFragBindingImpl extends ContactInfoFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot from 1 to 15, and slot 0 is the root coordinator layout, so 16
        // slots are requested from mapBindings. The constructor reads these slots by number, so a
        // slot changed here needs the matching cast changed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.detailsNestedScrollView, 2);
        sViewsWithIds.put(R.id.brandedTabWidget, 3);
        sViewsWithIds.put(R.id.suggestedListingsLayout, 4);
        sViewsWithIds.put(R.id.cartListingLayout, 5);
        sViewsWithIds.put(R.id.sendBrandAndShareLayout, 6);
        sViewsWithIds.put(R.id.privatesNotesLayout, 7);
        sViewsWithIds.put(R.id.keywordsLayout, 8);
        sViewsWithIds.put(R.id.followUpTypeLayout, 9);
        sViewsWithIds.put(R.id.phonesLayout, 10);
        sViewsWithIds.put(R.id.emailsLayout, 11);
        sViewsWithIds.put(R.id.addressesLayout, 12);
        sViewsWithIds.put(R.id.additionalInfoLayout, 13);
        sViewsWithIds.put(R.id.importantDatesLayout, 14);
        sViewsWithIds.put(R.id.editFloatingActionButton, 15);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContactInfoFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContactInfoFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[13]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[12]
            , (com.alsavia.ui.profile.ProfileHeaderAppBarLayout) bindings[1]
            , (com.alsavia.ui.common.component.HostlessTabWidget) bindings[3]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton) bindings[15]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[11]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[9]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[14]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[8]
            , (com.alsavia.ui.profile.LabelRecyclerViewInfoLayout) bindings[10]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[7]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[6]
            , (com.alsavia.ui.profile.LabelValueInfoLayout) bindings[4]
            );
        // The root has no public field in the base class, so it is held here.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
        // No variables are declared for this layout, so the id and value are ignored and true is
        // returned for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, after which
        // hasPendingBindings is false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

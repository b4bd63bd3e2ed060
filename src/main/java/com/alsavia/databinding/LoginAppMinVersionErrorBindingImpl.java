/*
 * Concrete binding for the minimum-version error screen that turns the forceUpdate flag into
 * button visibility and gives the update button an accent color. setForceUpdate stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later reads and clears the bits under the object lock and updates the views from them.
 * Visibility is reapplied for either bit, but the update button color is applied only on a full
 * invalidation, such as the one the constructor performs.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

public class LoginAppMinVersionErrorBindingImpl extends LoginAppMinVersionErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are filled by id, and slots 0 to 4 come from binding tags in the layout,
        // giving an array of size 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCard, 5);
        sViewsWithIds.put(R.id.warningHeaderTextView, 6);
        sViewsWithIds.put(R.id.bottomButtonsLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LoginAppMinVersionErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginAppMinVersionErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.closeButton.setTag(null);
        this.ignoreButton.setTag(null);
        // The root RelativeLayout and the TextView in slot 1 have no public field, yet the text
        // view's visibility is driven by forceUpdate.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies both the visibility rules and the
        // button color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false and leaves state untouched.
        if (BR.forceUpdate == variableId) {
            setForceUpdate((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForceUpdate(boolean ForceUpdate) {
        this.mForceUpdate = ForceUpdate;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass updates visibility but leaves the update
            // button color as it was.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told before the views change. The views themselves update on the
        // scheduled rebind.
        notifyPropertyChanged(BR.forceUpdate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter call during the pass
        // sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean forceUpdate = mForceUpdate;
        int forceUpdateViewVISIBLEViewGONE = 0;
        int forceUpdate_BooleanNot_ViewVISIBLEViewGONE = 0;

        // Example: forceUpdate true makes the close button and the slot-1 text VISIBLE and the
        // ignore button GONE. False swaps them, so exactly one of close and ignore shows.
        if ((dirtyFlags & 0x3L) != 0) {
                        if (forceUpdate) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x4L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x8L;
                        }
            forceUpdateViewVISIBLEViewGONE = (forceUpdate) ? android.view.View.VISIBLE : android.view.View.GONE;
                            forceUpdate_BooleanNot_ViewVISIBLEViewGONE = (!forceUpdate) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setVisibility(forceUpdateViewVISIBLEViewGONE);
            this.ignoreButton.setVisibility(forceUpdate_BooleanNot_ViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(forceUpdateViewVISIBLEViewGONE);
        }
        // Bit 0x2 is set only by invalidateAll, so the accent color is applied at construction and
        // after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.updateButton, com.quanelor.data.AppColorTheme.ACCENT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

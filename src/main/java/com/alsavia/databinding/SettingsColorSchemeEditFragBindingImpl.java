/*
 * Connects the settings_color_scheme_edit_frag layout to its typed binding. A static table maps 15
 * view ids to slots 1 to 15. The public constructor has mapBindings fill a 16-slot array from the
 * inflated tree, and the private constructor hands each slot to the superclass in that
 * constructor's parameter order. Slot 0 holds the root LinearLayout. The binding declares no
 * variables and no observed fields, so its dirty-flag bookkeeping only records that a rebind was
 * requested, and executeBindings writes nothing to the views.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds settings_color_scheme_edit_frag.
 */
public class SettingsColorSchemeEditFragBindingImpl extends SettingsColorSchemeEditFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its index in the bindings array. The indices must stay unique and
        // below 16, the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panelTopLayout, 1);
        sViewsWithIds.put(R.id.selectLogoTextView, 2);
        sViewsWithIds.put(R.id.select_picture_img, 3);
        sViewsWithIds.put(R.id.selectPictureButton, 4);
        sViewsWithIds.put(R.id.deletePictureButton, 5);
        sViewsWithIds.put(R.id.panelCenterLayout, 6);
        sViewsWithIds.put(R.id.brandingPrimaryColorFloatingActionButton, 7);
        sViewsWithIds.put(R.id.brandingColorAccentFloatingActionButton, 8);
        sViewsWithIds.put(R.id.brandingColorVariantFloatingActionButton, 9);
        sViewsWithIds.put(R.id.brandingPresetsFloatingActionButton, 10);
        sViewsWithIds.put(R.id.panelBottomLayout, 11);
        sViewsWithIds.put(R.id.resetColorsButton, 12);
        sViewsWithIds.put(R.id.previewColorsButton, 13);
        sViewsWithIds.put(R.id.applyColorsButton, 14);
        sViewsWithIds.put(R.id.shareButton, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsColorSchemeEditFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the 15 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SettingsColorSchemeEditFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot
        // 14 is the first argument and slot 8 the second. Reordering either list without the other
        // binds the wrong view, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag makes the root carry this
        // binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the catch-all flag so that one binding pass is scheduled for the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces any pending flags rather than ORing into them; 0x1 is the only flag this
        // binding defines.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

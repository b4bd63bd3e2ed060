/*
 * Connects the settings_color_scheme_share_frag layout to its typed binding. Ten view ids map to
 * slots 1 to 10, mapBindings fills an 11-slot array from the inflated tree, and the private
 * constructor passes the slots to the superclass while keeping the root ScrollView from slot 0.
 * With no variables and no observed fields, the dirty flags only track whether a rebind was
 * requested, and executeBindings clears them without touching any view.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds settings_color_scheme_share_frag.
 */
public class SettingsColorSchemeShareFragBindingImpl extends SettingsColorSchemeShareFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array, so they must stay unique and below 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareContentLayout, 1);
        sViewsWithIds.put(R.id.shareHeaderImageView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.contactName1TextView, 4);
        sViewsWithIds.put(R.id.subtitleTextView, 5);
        sViewsWithIds.put(R.id.contactName2TextView, 6);
        sViewsWithIds.put(R.id.instructionsTextView, 7);
        sViewsWithIds.put(R.id.shareUrlTextView, 8);
        sViewsWithIds.put(R.id.shareBySmsButton, 9);
        sViewsWithIds.put(R.id.shareByEmailButton, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SettingsColorSchemeShareFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root in slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsColorSchemeShareFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slot 4
        // (contactName1TextView) comes first and slot 3 (titleTextView) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first binding pass, which changes no view.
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
        // Stores nothing, and the result is true for any variableId.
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
            // Reading and clearing happen under the same lock that invalidateAll uses, so a flag
            // set concurrently is either seen here or left for the next pass.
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

/*
 * Implements the cropping screen's binding, whose only binding work is coloring the crop button
 * with AppColorTheme.ACCENT. mapBindings fills an 8-element array. Slots 2 to 7 come from the id
 * table, and slot 0 (the root) and slot 1 (the crop button, which carries the color expression)
 * come from binding tags. The constructor casts the slots into the superclass fields, binds the
 * included toolbar, and clears the tags. invalidateAll marks the binding dirty and requests a
 * rebind; executeBindings then takes and clears the flags under the lock and applies the color
 * when bit 0x1 was set.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lyft.android.scissors.CropView;
import com.quanelor.data.AppColorTheme;
import com.alsavia.R;
import com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt;

public class SettingsColorSchemeCroppingActivityBindingImpl extends SettingsColorSchemeCroppingActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent because cropPictureButton is found by its binding tag, being the one
        // view that carries an expression.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pictureCropView, 3);
        sViewsWithIds.put(R.id.instructionsTextView, 4);
        sViewsWithIds.put(R.id.rotateLeftButton, 5);
        sViewsWithIds.put(R.id.pickPictureButton, 6);
        sViewsWithIds.put(R.id.rotateRightButton, 7);
    }
    /**
     * Starts with every bit set, which includes 0x1, so the button is colored on the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SettingsColorSchemeCroppingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 (root) through slot 7 (rotateRightButton), the highest slot assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsColorSchemeCroppingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (CropView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , bindings[2] != null ? CommonToolbarBinding.bind((View) bindings[2]) : null
            );
        // Clears the binding tags on the two views mapBindings found by tag, the crop button and
        // the root, so they are not read as binding metadata again.
        this.cropPictureButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set so executeBindings can reach cropPictureButton.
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
        // The local field count is 0, so no ids reach this switch and no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock, so an invalidation that arrives
            // during the pass stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class, bit 0x1 is set only by the initial value and by invalidateAll, so the
        // accent color is applied on the first pass and again after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                BrandingColorBindingAdaptersKt.setButtonColor(this.cropPictureButton, AppColorTheme.ACCENT);
        }
    }
}

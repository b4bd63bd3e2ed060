/*
 * Concrete binding for common_photo_layout. It maps the layout's views into a three-slot array,
 * hands the two ImageViews to the abstract parent and keeps the FrameLayout root for itself. It
 * has no variables or observed fields. Its only binding work is one pass that turns on layout
 * transitions for the root, triggered by the dirty flag that invalidateAll sets during
 * construction.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alsavia.R;
import com.alsavia.ui.common.bindingadapter.CommonBindingAdapterKt;

public class CommonPhotoLayoutBindingImpl extends CommonPhotoLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slot 0 is the root, so the two IDs take
        // slots 1 and 2, and mapBindings is told there are 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholderImageView, 1);
        sViewsWithIds.put(R.id.photoImageView, 2);
    }

    /**
     * Bitmask of pending work, guarded by this. Bit 0x1 means the root still needs its
     * layout-transition setup; the field starts with all bits set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    public CommonPhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonPhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                         @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 0x1 and drops the other bits of the initial -1, so the next
            // executeBindings applies the root setup once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are watched, since the parent was given a count of 0, so this
        // always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {
        // Reports every variable as accepted, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags together under the lock. A rebind requested while bindings
        // execute is therefore kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            // Runs after construction and after each invalidateAll. Once the flags are back to 0,
            // nothing further is applied.
            CommonBindingAdapterKt.setLayoutTransition(mboundView0, true);
        }
    }
}

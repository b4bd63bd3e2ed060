/*
 * Binds one legend entry to its index. setIndex stores the value, sets dirty flag 0x1 and
 * schedules a rebind, and executeBindings then passes the index to the colour and name binding
 * adapters. There is no id map, so mapBindings fills the three slots from the layout, and the
 * views' tags are cleared afterwards. All reads and writes of the dirty flags share the binding's
 * lock.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

/**
 * Binds flood_zone_legend_item.
 */
public class FloodZoneLegendItemBindingImpl extends FloodZoneLegendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Stays null because the two bound views are located by mapBindings through their tags in
        // the layout, not by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FloodZoneLegendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FloodZoneLegendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorImageView.setTag(null);
        // Clears those tags after lookup so they are free for other use.
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, distinct from 0x1 for index; both fall inside
                // the 0x3 mask that executeBindings checks.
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
        if (BR.index == variableId) {
            // Unboxes the Integer, so a null value throws NullPointerException and a non-Integer
            // value throws ClassCastException.
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.index changed, then schedules the rebind that
        // applies the new value.
        notifyPropertyChanged(BR.index);
        super.requestRebind();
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
        int index = mIndex;

        // Either flag triggers both adapters. After construction the mask is 0x2, so 0x2 & 0x3 = 2
        // and they run with mIndex, which is still 0 unless setIndex came first. A later
        // setIndex(3) leaves 0x1, so 0x1 & 0x3 = 1 and they run with 3.
        if ((dirtyFlags & 0x3L) != 0) {
            // The legend colour and name both come from the 1-based zone index.
            com.alsavia.ui.common.bindingadapter.FloodZoneBindingAdapterKt.setFloodZoneColor(this.colorImageView, index);
            com.alsavia.ui.common.bindingadapter.FloodZoneBindingAdapterKt.setFloodZoneName(this.nameTextView, index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): null
    flag mapping end*/
}

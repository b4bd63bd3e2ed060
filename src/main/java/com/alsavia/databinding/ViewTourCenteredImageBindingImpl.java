/*
 * Binds the view_tour_centered_image layout, which has one variable, imageUrl. setVariable or
 * setImageUrl stores the url, marks flag 0x1 and asks for a rebind, while invalidateAll marks flag
 * 0x2. executeBindings then applies the title colour adapter when 0x2 is set. It loads the url
 * into the image view when either flag is set and the url is non-null. instructionsTextView is
 * exposed to callers but is never bound here.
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
 * Binds view_tour_centered_image.
 */
public class ViewTourCenteredImageBindingImpl extends ViewTourCenteredImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only instructionsTextView has an id entry. Slots 1 and 2, the title and image views,
        // have none here, yet the constructor still reads them from the array.
        sViewsWithIds.put(R.id.instructionsTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTourCenteredImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTourCenteredImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.viewTourImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 only, but the 0x3 test in executeBindings still matches it, so a full
                // rebind reloads a non-null url as well as the colour.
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
        if (BR.imageUrl == variableId) {
            // The cast throws ClassCastException if the value is not a String, and any other id
            // leaves variableSet false.
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // ORs so that a pending 0x2 survives: after construction the flags are 0x2,
            // setImageUrl makes them 0x3, and the next pass runs both steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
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
        java.lang.String imageUrl = mImageUrl;

        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, so a pass triggered by setImageUrl alone, with flags 0x1,
            // skips it.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setViewTourTitleColor(this.titleTextView, null);
        }
        // The image loader takes a non-null url, so nothing is loaded until one is set.
        if ((dirtyFlags & 0x3L) != 0 && imageUrl != null) {

            // Example: flags 0x1 give 0x1 & 0x3 = 0x1, so the image loads; flags 0x2 give 0x2 &
            // 0x3 = 0x2, so it loads too.
            com.alsavia.ui.common.bindingadapter.CommonBindingAdapterKt.loadImage(this.viewTourImageView, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the map options type button by pushing two variables, a text string and a drawable, into
 * its text view and image view. Each setter stores its value, sets its own dirty bit and asks for
 * a rebind. executeBindings later reads and clears the bits under the lock. It updates only the
 * views whose own bit, or the invalidate-all bit, is set.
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
 * Binds search_results_map_options_popup_window_type_button.
 */
public class SearchResultsMapOptionsPopupWindowTypeButtonBindingImpl extends SearchResultsMapOptionsPopupWindowTypeButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the selection card, slot 3, is found by id. Slot 0 is the root, and slots 1 and 2
        // are the image and text views the constructor casts.
        sViewsWithIds.put(R.id.selectionFeedback, 3);
    }

    public SearchResultsMapOptionsPopupWindowTypeButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultsMapOptionsPopupWindowTypeButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mapOptionButton.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and both masks in executeBindings, 0x5 and 0x6,
                // include it, so one call refreshes both text and image.
                mDirtyFlags = 0x4L;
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
        // Unknown ids fall through to false, so the caller can tell the variable is not part of
        // this layout.
        if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.buttonImage == variableId) {
            setButtonImage((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            // ORs the bit so a pending image change is kept. The field is written before the
            // locked update, so a pass that sees the bit also sees the new text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    public void setButtonImage(@Nullable android.graphics.drawable.Drawable ButtonImage) {
        this.mButtonImage = ButtonImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonImage);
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
        // Fields are read after the flags are cleared. A setter that runs now sets its bit again
        // and triggers another pass, so its change is not lost.
        java.lang.String buttonText = mButtonText;
        android.graphics.drawable.Drawable buttonImage = mButtonImage;

        // Example: after only setButtonText the flags are 0x1. Then 0x1 & 0x5 is nonzero and 0x1 &
        // 0x6 is zero, so only the text view is updated.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, buttonText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, buttonImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): buttonImage
        flag 2 (0x4L): null
    flag mapping end*/
}

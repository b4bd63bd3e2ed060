/*
 * Implements the other-button binding. Setting the icon or the text stores it, marks a dirty bit
 * and schedules a rebind. executeBindings later copies only the changed values into the image and
 * text views. In mDirtyFlags, bit 0 tracks the icon, bit 1 the text and bit 2 a full refresh, and
 * the constructor calls invalidateAll so the first pass writes both views. No fields are observed,
 * so onFieldChange always returns false.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.BR;
import com.alsavia.R;

public class SearchResultsMapOptionsPopupWindowOtherButtonBindingImpl extends SearchResultsMapOptionsPopupWindowOtherButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only selectionFeedback is found by id, in slot 3; slots 0 to 2 are located by their
        // binding tags.
        sViewsWithIds.put(R.id.selectionFeedback, 3);
    }

    public SearchResultsMapOptionsPopupWindowOtherButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultsMapOptionsPopupWindowOtherButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding watches no observable objects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mapOptionButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, but both masks in executeBindings include 0x4, so both views
                // are written.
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
        // Dispatches on the BR id. Any other id leaves variableSet false so the caller learns the
        // variable does not belong here.
        if (BR.buttonImage == variableId) {
            setButtonImage((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonImage(@Nullable android.graphics.drawable.Drawable ButtonImage) {
        // The field is stored before the flag is set, so a pass triggered by the flag sees the new
        // value.
        this.mButtonImage = ButtonImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding about the buttonImage property
        // before the rebind is requested.
        notifyPropertyChanged(BR.buttonImage);
        super.requestRebind();
    }
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, and both values are read once
        // afterwards so each view gets a consistent value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable buttonImage = mButtonImage;
        java.lang.String buttonText = mButtonText;

        // 0x5 combines the icon bit 0x1 with the full-refresh bit 0x4. For example, after only
        // setButtonText the flags are 0x2: 0x2 & 0x5 is 0, so the image is skipped, while 0x2 &
        // 0x6 is 0x2, so the text is written.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, buttonImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, buttonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonImage
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): null
    flag mapping end*/
}

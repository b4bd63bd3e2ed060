/*
 * Turns four stored row values into view state for the more menu row. Each setter records its
 * value, sets one dirty bit under the instance lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears all bits in one locked step and updates only the views
 * whose bits are set. The constructor maps the inflated tree into an eight-slot array, clears the
 * lookup tags and calls invalidateAll, so the first pass writes every view. No observable fields
 * are watched, so only setter calls and invalidateAll cause updates.
 */
package com.alsavia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

public class MoreMenuItemRowBindingImpl extends MoreMenuItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id and go to slots 6 and 7. Slots 0
        // to 5 hold the tagged views that take bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickableLayout, 6);
        sViewsWithIds.put(R.id.detailsLayout, 7);
    }
    /**
     * These are the row root and the separator view. The separator's visibility follows
     * displaySeparator, and neither view is exposed on the public binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public MoreMenuItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills all 8 slots before the private constructor casts them
        // to view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MoreMenuItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers the mapping step used to find these views.
        this.iconBackgroundImageView.setTag(null);
        this.iconImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // Starts with every view out of date, so the first executeBindings writes them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because every mask tested in
                // executeBindings includes 0x10. That bit alone therefore runs each branch.
                mDirtyFlags = 0x10L;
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
        if (BR.buttonValue == variableId) {
            setButtonValue((String) variable);
        }
        else if (BR.buttonTitle == variableId) {
            setButtonTitle((String) variable);
        }
        else if (BR.displaySeparator == variableId) {
            setDisplaySeparator((Boolean) variable);
        }
        else if (BR.buttonIcon == variableId) {
            setButtonIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonValue(@Nullable String ButtonValue) {
        this.mButtonValue = ButtonValue;
        // The bit is set under the same lock executeBindings uses to take and clear the flags. A
        // change made while views are updating is therefore kept for the next pass instead of
        // being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonValue);
        super.requestRebind();
    }
    @Override
    public void setButtonTitle(@Nullable String ButtonTitle) {
        this.mButtonTitle = ButtonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonTitle);
        super.requestRebind();
    }
    @Override
    public void setDisplaySeparator(@Nullable Boolean DisplaySeparator) {
        this.mDisplaySeparator = DisplaySeparator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.displaySeparator);
        super.requestRebind();
    }
    @Override
    public void setButtonIcon(@Nullable Drawable ButtonIcon) {
        this.mButtonIcon = ButtonIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonIcon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied to a local and zeroed together, so bits set by setters during this
        // pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonValue = mButtonValue;
        java.lang.String buttonTitle = mButtonTitle;
        java.lang.Boolean displaySeparator = mDisplaySeparator;
        boolean buttonValuejavaLangStringEmpty = false;
        android.graphics.drawable.Drawable buttonIcon = mButtonIcon;
        boolean displaySeparatorBoolean = false;
        int buttonValueViewGONEViewVISIBLE = 0;
        int displaySeparatorViewGONEViewVISIBLE = 0;

        // Mask 0x11 matches when buttonValue changed or a full rebind is due.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read buttonValue.equals("")
                    if (buttonValue != null) {
                        buttonValuejavaLangStringEmpty = buttonValue.equals("");
                    }
            if((dirtyFlags & 0x11L) != 0) {
                if(buttonValuejavaLangStringEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                buttonValueViewGONEViewVISIBLE = (buttonValuejavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read displaySeparator
                    displaySeparatorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(displaySeparator);
            if((dirtyFlags & 0x14L) != 0) {
                if(displaySeparatorBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (displaySeparatorBoolean) {
                    displaySeparatorViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    displaySeparatorViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // The accent tint depends on no variable, so it runs only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

                com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.tintAccentColorAdapter(this.iconBackgroundImageView, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 matches when the icon changed or on a full rebind. A null drawable is
            // passed through to the adapter.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImageView, buttonIcon);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(displaySeparatorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, buttonTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Text and visibility are written under the same mask, so an empty value both clears
            // the text and hides the view in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, buttonValue);
            this.valueTextView.setVisibility(buttonValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1-0x8 mark changed variables, 0x10 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one editable phone row to two nullable variables: a Boolean that decides whether the
 * delete button shows and a PhoneNumber that supplies the number, the extension and whether the
 * row is editable. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the view properties those bits cover. The constructor has to map the views before invalidateAll
 * schedules the first full pass.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.alsavia.BR;
import com.alsavia.R;

public class ContactEditPhoneItemBindingImpl extends ContactEditPhoneItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The dropdown is the only view reached by id rather than by binding tag; it takes slot 7,
        // which is why mapBindings is asked for 8 slots (0 to 7).
        sViewsWithIds.put(R.id.phoneTypeExposedDropdownMenu, 7);
    }
    /**
     * Outlined field layout at slot 5 with no public field in the base class; it is held here so
     * executeBindings can switch its enabled state and set its outline color.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;

    public ContactEditPhoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactEditPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.alsavia.ui.common.component.ExposedDropdownMenu) bindings[7]
            );
        this.deleteButton.setTag(null);
        this.extensionTextInputEditText.setTag(null);
        this.extensionTextInputLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.phoneNumberTextInputEditText.setTag(null);
        this.phoneNumberTextInputLayout.setTag(null);
        setRootTag(root);
        // Scheduling a full pass here means the first executeBindings sets every bound property,
        // even if neither variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It overlaps both the 0x5 visibility mask and the
                // 0x6 phone mask, and it alone triggers the outline-color step. Assigning instead
                // of OR-ing drops earlier bits, which the full pass covers anyway.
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
        // Any id other than the two declared variables returns false, and nothing is stored or
        // marked dirty.
        boolean variableSet = true;
        if (BR.isDeleteButtonVisible == variableId) {
            setIsDeleteButtonVisible((java.lang.Boolean) variable);
        }
        else if (BR.phoneNumber == variableId) {
            setPhoneNumber((com.quanelor.data.phone.PhoneNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDeleteButtonVisible(@Nullable java.lang.Boolean IsDeleteButtonVisible) {
        // Bit 0x1 marks visibility as stale (setPhoneNumber uses 0x2 the same way).
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings rather than touching the view now.
        this.mIsDeleteButtonVisible = IsDeleteButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDeleteButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable com.quanelor.data.phone.PhoneNumber PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeleteButtonVisible = mIsDeleteButtonVisible;
        int isDeleteButtonVisibleViewVISIBLEViewGONE = 0;
        com.quanelor.data.phone.PhoneNumber phoneNumber = mPhoneNumber;
        boolean phoneNumberIsEditable = false;
        int deleteButtonTintColor = 0;
        java.lang.String phoneNumberExtension = null;
        java.lang.String phoneNumberPhoneNumber = null;

        // Example: after setPhoneNumber alone, dirtyFlags is 0x2, so this mask gives 0 and
        // visibility is left alone, while the 0x6 mask below gives 0x2. After invalidateAll, 0x4
        // matches both.
        long dirtyFlagsAndBr$id$isDeleteButtonVisible = dirtyFlags & 0x5L;
        if (dirtyFlagsAndBr$id$isDeleteButtonVisible != 0) {
        // read isDeleteButtonVisible
        boolean isDeleteButtonVisibleViewVISIBLEViewGoneIsDeleteButtonVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isDeleteButtonVisible);
        if((dirtyFlagsAndBr$id$isDeleteButtonVisible) != 0) {
            if(isDeleteButtonVisibleViewVISIBLEViewGoneIsDeleteButtonVisibleViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag hides the button with GONE,
        // which frees its space, rather than INVISIBLE.
        if(isDeleteButtonVisibleViewVISIBLEViewGoneIsDeleteButtonVisibleViewVISIBLEViewGONE) {
            isDeleteButtonVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
        } else {
            isDeleteButtonVisibleViewVISIBLEViewGONE = android.view.View.GONE;
        }
        }

        long dirtyFlagsAndBr$id$phoneNumber = dirtyFlags & 0x6L;
        if (dirtyFlagsAndBr$id$phoneNumber != 0) {
        // With a null PhoneNumber both strings stay null, which clears the fields, and editable
        // stays false, so the row is disabled and the button gets the deactivated tint.
        if (phoneNumber != null) {
            // read phoneNumber.extension
            phoneNumberExtension = phoneNumber.getExtension();
            // read phoneNumber.editable
            phoneNumberIsEditable = phoneNumber.isEditable();
            // read phoneNumber.phoneNumber
            phoneNumberPhoneNumber = phoneNumber.getPhoneNumber();
        }
        if((dirtyFlagsAndBr$id$phoneNumber) != 0) {
            if(phoneNumberIsEditable) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read phoneNumber.editable ? @color/common_icon_color : @color/common_icon_deactivated_lighter_color
        deleteButtonTintColor = phoneNumberIsEditable ? getColorFromResource(deleteButton, R.color.common_icon_color) : getColorFromResource(deleteButton, R.color.common_icon_deactivated_lighter_color);
        }
        if ((dirtyFlagsAndBr$id$phoneNumber) != 0) {
            // Image tint lists need API 21, so older builds skip the tint and the button is still
            // enabled or disabled below. The tint is the common icon color when editable and the
            // lighter deactivated color otherwise.
            if (getBuildSdkInt() >= 21) {
                deleteButton.setImageTintList(Converters.convertColorToColorStateList(deleteButtonTintColor));
            }
            // One editable flag drives the delete button and all three field layouts together.
            this.deleteButton.setEnabled(phoneNumberIsEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extensionTextInputEditText, phoneNumberExtension);
            this.extensionTextInputLayout.setEnabled(phoneNumberIsEditable);
            this.mboundView5.setEnabled(phoneNumberIsEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTextInputEditText, phoneNumberPhoneNumber);
            this.phoneNumberTextInputLayout.setEnabled(phoneNumberIsEditable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.deleteButton.setVisibility(isDeleteButtonVisibleViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so the outline colors, with null as the second argument,
        // are applied once per full refresh and never on plain variable changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.extensionTextInputLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.mboundView5, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.phoneNumberTextInputLayout, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

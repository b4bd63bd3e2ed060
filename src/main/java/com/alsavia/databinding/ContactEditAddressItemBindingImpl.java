/*
 * Fills an editable address row from an Address and a postal-code flag. Each setter stores its
 * value, ORs in its own dirty bit under the object lock (0x1 for the flag, 0x2 for the address)
 * and schedules a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the
 * bits, then updates only the views tied to what changed. Text and enabled state change on 0x2 or
 * 0x4, the postal-code input type on 0x1 or 0x4, and the outlined field colour on 0x4 alone. The
 * seven TextInputLayouts sit at odd slots 1 to 13 of the mapped array and are reached only through
 * this type.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;

public class ContactEditAddressItemBindingImpl extends ContactEditAddressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all sixteen slots come from layout tags: 0 is the root, odd slots 1 to
        // 13 the input layouts, even slots 2 to 14 the edit texts, and 15 the delete button.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout11;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout13;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout androidxDatabindingViewDataBindingSafeUnboxInputLayout9;

    public ContactEditAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must cover every slot index cast below, from 0 up to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContactEditAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed in the parent's parameter order: city 8, country 14, delete button 15, root
        // 0, postal code 12, province 10, street number 2, street 6, unit 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.cityTextInputEditText.setTag(null);
        this.countryTextInputEditText.setTag(null);
        this.deleteButton.setTag(null);
        this.linearLayout.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout1.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout11.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout13.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout3.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout5.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout7.setTag(null);
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.androidxDatabindingViewDataBindingSafeUnboxInputLayout9.setTag(null);
        this.postalCodeTextInputEditText.setTag(null);
        this.provinceTextInputEditText.setTag(null);
        this.streetNumberTextInputEditText.setTag(null);
        this.streetTextInputEditText.setTag(null);
        this.streetUnitTextInputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that reaches the colour calls, and it also falls inside the
                // 0x5 and 0x6 masks, so the pass after construction writes every view.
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
        // Any other id yields false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.canadianPostalCode == variableId) {
            setCanadianPostalCode((java.lang.Boolean) variable);
        }
        else if (BR.address == variableId) {
            setAddress((com.quanelor.data.address.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanadianPostalCode(@Nullable java.lang.Boolean CanadianPostalCode) {
        this.mCanadianPostalCode = CanadianPostalCode;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a flag change and an address change made
            // before one pass are both applied in it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canadianPostalCode);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.quanelor.data.address.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setter that runs during the
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean canadianPostalCode = mCanadianPostalCode;
        com.quanelor.data.address.Address address = mAddress;
        java.lang.String addressCity = null;
        java.lang.String addressCountry = null;
        java.lang.String addressProvince = null;
        java.lang.String addressStreetNumber = null;
        java.lang.String addressStreetName = null;
        java.lang.String addressStreetUnit = null;
        int androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCodeInt13539 = 0;
        boolean addressIsEditable = false;
        java.lang.String addressPostalCode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCode = false;

        // Mask 0x5 is true when the flag changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(canadianPostalCode)
                    androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCode = androidx.databinding.ViewDataBinding.safeUnbox(canadianPostalCode);
                // Branch bits 0x10 for true and 0x8 for false go into the local copy only.
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCode) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(canadianPostalCode) ? 112 : 2
                    androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCodeInt13539 = ((androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCode) ? (112) : (2));
        }
        // Mask 0x6 is true when the address changed or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null address leaves every string null and editable false, so all fields are
                // cleared and disabled together with the delete button.
                if (address != null) {
                    // read address.getProvince()
                    addressProvince = address.getProvince();
                    // read address.getStreetNumber()
                    addressStreetNumber = address.getStreetNumber();
                    // read address.isEditable()
                    addressIsEditable = address.isEditable();
                    // read address.getStreetName()
                    addressStreetName = address.getStreetName();
                    // read address.getStreetUnit()
                    addressStreetUnit = address.getStreetUnit();
                    // read address.getCountry()
                    addressCountry = address.getCountry();
                    // read address.getCity()
                    addressCity = address.getCity();
                    // read address.getPostalCode()
                    addressPostalCode = address.getPostalCode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityTextInputEditText, addressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryTextInputEditText, addressCountry);
            // One isEditable value drives the delete button and all seven input layouts, so the
            // whole row is either editable or locked.
            this.deleteButton.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout1.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout11.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout13.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout3.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout5.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout7.setEnabled(addressIsEditable);
            this.androidxDatabindingViewDataBindingSafeUnboxInputLayout9.setEnabled(addressIsEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeTextInputEditText, addressPostalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceTextInputEditText, addressProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetNumberTextInputEditText, addressStreetNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetTextInputEditText, addressStreetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetUnitTextInputEditText, addressStreetUnit);
        }
        // Only a full refresh reaches this block, so the colour is applied after construction or
        // invalidateAll and not on later setAddress or setCanadianPostalCode calls.
        if ((dirtyFlags & 0x4L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout1, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout11, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout13, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout3, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout5, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout7, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.androidxDatabindingViewDataBindingSafeUnboxInputLayout9, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setInputType needs API level 3
            if(getBuildSdkInt() >= 3) {

                this.postalCodeTextInputEditText.setInputType(androidxDatabindingViewDataBindingSafeUnboxCanadianPostalCodeInt13539);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with exactly
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

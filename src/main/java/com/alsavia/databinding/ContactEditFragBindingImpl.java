/*
 * Concrete binding for contact_edit_frag. It looks up the layout's views into one array, hands
 * them to the abstract parent, and on each rebind applies the branding colour adapter to the seven
 * outlined text-field layouts. A single dirty bit in mDirtyFlags, always read and written under
 * synchronized(this), tracks whether that work is pending: invalidateAll sets the bit and
 * schedules a rebind, and executeBindings clears it and runs the colour calls. There are no
 * variables and no observable fields, so setVariable and onFieldChange never change any state.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public class ContactEditFragBindingImpl extends ContactEditFragBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 7 are not listed because
     * mapBindings finds those views by their binding tags, which the constructor clears
     * afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, contentNestedScrollView goes to slot 8, so the constructor reads it as
        // bindings[8].
        sViewsWithIds.put(R.id.contentNestedScrollView, 8);
        sViewsWithIds.put(R.id.userInfoIconImageView, 9);
        sViewsWithIds.put(R.id.firstNameTextInputEditText, 10);
        sViewsWithIds.put(R.id.lastNameTextInputEditText, 11);
        sViewsWithIds.put(R.id.emailTextInputEditText, 12);
        sViewsWithIds.put(R.id.phonesIconImageView, 13);
        sViewsWithIds.put(R.id.phonesRecyclerView, 14);
        sViewsWithIds.put(R.id.addressesIconImageView, 15);
        sViewsWithIds.put(R.id.addressesContainer, 16);
        sViewsWithIds.put(R.id.workIconImageView, 17);
        sViewsWithIds.put(R.id.languageExposedDropdownMenu, 18);
        sViewsWithIds.put(R.id.genderExposedDropdownMenu, 19);
        sViewsWithIds.put(R.id.professionalTitleTextInputEditText, 20);
        sViewsWithIds.put(R.id.companyTextInputEditText, 21);
        sViewsWithIds.put(R.id.importantDatesLayout, 22);
        sViewsWithIds.put(R.id.importantDatesIconImageView, 23);
        sViewsWithIds.put(R.id.importantDatesRecyclerView, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    public ContactEditFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: slots 0 to 25, one more than the highest index, 25, which holds
        // progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ContactEditFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // bindings[16] comes first because addressesContainer is the first view parameter.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.alsavia.ui.common.component.ExposedDropdownMenu) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.alsavia.ui.common.component.ExposedDropdownMenu) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.alsavia.ui.common.component.AppProgressBar) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            );
        // These tags only served to locate the views during mapBindings; clearing them leaves each
        // view's tag free.
        this.companyTextInputLayout.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.firstNameTextInputLayout.setTag(null);
        this.genderExposedDropdownLayout.setTag(null);
        this.languageExposedDropdownLayout.setTag(null);
        this.lastNameTextInputLayout.setTag(null);
        // Slot 0 is the root CoordinatorLayout. It is kept here because the parent declares no
        // field for it.
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        this.professionalTitleTextInputLayout.setTag(null);
        // Stores this binding on the root so a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        // Marks the colours as pending so they are applied on the first rebind, not only after an
        // explicit invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings has taken the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidateAll that arrives during the
        // colour calls sets the bit again and produces another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each layout gets the same call with a null second argument; how null is treated is
            // up to setOutlinedTextFieldColor.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.companyTextInputLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.emailTextInputLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.firstNameTextInputLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.genderExposedDropdownLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.languageExposedDropdownLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.lastNameTextInputLayout, null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedTextFieldColor(this.professionalTitleTextInputLayout, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

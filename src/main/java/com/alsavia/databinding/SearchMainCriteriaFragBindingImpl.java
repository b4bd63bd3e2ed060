/*
 * Concrete binding for search_main_criteria_frag. It maps the inflated tree into a 56-slot array,
 * casts each slot into the parent's fields, and on its first pass applies branding colours to the
 * bedroom, bathroom and more-features buttons. Views reached only by ID are placed through the
 * static sViewsWithIds table into slots 14 to 55. The tagged views fill slots 0 to 13, and the
 * constructor clears their tags. One dirty bit drives the work: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it under the lock before calling the adapters. setVariable
 * and onFieldChange store and observe nothing.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.R;

public class SearchMainCriteriaFragBindingImpl extends SearchMainCriteriaFragBinding {

    /**
     * Null because the layout maps no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its array slot for each view found by ID. For example,
     * R.id.mainCriteriaContainer goes to slot 14, which the constructor casts to FragmentTabHost.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainCriteriaContainer, 14);
        // These two use framework IDs, not app IDs, because the tab host looks for exactly
        // android.R.id.tabs and android.R.id.tabcontent.
        sViewsWithIds.put(android.R.id.tabs, 15);
        sViewsWithIds.put(android.R.id.tabcontent, 16);
        sViewsWithIds.put(R.id.addressRelativeLayout, 17);
        sViewsWithIds.put(R.id.addressTextInputLayout, 18);
        sViewsWithIds.put(R.id.addressTextInputEditText, 19);
        sViewsWithIds.put(R.id.search_row_type, 20);
        sViewsWithIds.put(R.id.searchTypeTextView, 21);
        sViewsWithIds.put(R.id.searchTypeValueTextView, 22);
        sViewsWithIds.put(R.id.search_row_sale_rental, 23);
        sViewsWithIds.put(R.id.searchSaleRentalTextView, 24);
        sViewsWithIds.put(R.id.searchSaleRentalValueTextView, 25);
        sViewsWithIds.put(R.id.search_row_price, 26);
        sViewsWithIds.put(R.id.searchPriceTextView, 27);
        sViewsWithIds.put(R.id.searchPriceValueTextView, 28);
        sViewsWithIds.put(R.id.search_row_bedrooms, 29);
        sViewsWithIds.put(R.id.numberOfBedroomsButtonToggleGroup, 30);
        sViewsWithIds.put(R.id.search_row_bathrooms, 31);
        sViewsWithIds.put(R.id.numberOfBathroomsButtonToggleGroup, 32);
        sViewsWithIds.put(R.id.search_row_living_area, 33);
        sViewsWithIds.put(R.id.searchLivingAreaTextView, 34);
        sViewsWithIds.put(R.id.searchLivingAreaValueTextView, 35);
        sViewsWithIds.put(R.id.search_row_lot_area, 36);
        sViewsWithIds.put(R.id.searchLotAreaTextView, 37);
        sViewsWithIds.put(R.id.searchLotAreaValueTextView, 38);
        sViewsWithIds.put(R.id.search_row_status, 39);
        sViewsWithIds.put(R.id.searchStatusTextView, 40);
        sViewsWithIds.put(R.id.searchStatusValueTextView, 41);
        sViewsWithIds.put(R.id.search_row_since, 42);
        sViewsWithIds.put(R.id.searchSinceTextView, 43);
        sViewsWithIds.put(R.id.searchSinceValueTextView, 44);
        sViewsWithIds.put(R.id.search_row_open_house, 45);
        sViewsWithIds.put(R.id.searchOpenHouseTextView, 46);
        sViewsWithIds.put(R.id.searchOpenHouseValueTextView, 47);
        sViewsWithIds.put(R.id.search_row_short_sale, 48);
        sViewsWithIds.put(R.id.searchShortSaleTextView, 49);
        sViewsWithIds.put(R.id.searchShortSaleValueTextView, 50);
        sViewsWithIds.put(R.id.search_row_foreclosure, 51);
        sViewsWithIds.put(R.id.search_foreclosure_label, 52);
        sViewsWithIds.put(R.id.search_foreclosure_value, 53);
        sViewsWithIds.put(R.id.importantSearchCriteriaLayout, 54);
        // 55 is the highest slot, so the array size of 56 in the public constructor covers slots 0
        // to 55. A new entry with a higher slot needs that size raised as well.
        sViewsWithIds.put(R.id.appRoundBadgeView, 55);
    }

    /**
     * mapBindings walks root once and fills a 56-element array. Any slot whose view it does not
     * find stays null.
     */
    public SearchMainCriteriaFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private SearchMainCriteriaFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the slots in the parent's parameter order, which is not
        // slot order. For example, OneBedroomButton is slot 2 while anyBedroomButton is slot 1,
        // and rootScrollView is slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.alsavia.ui.common.component.AppRoundBadgeView) bindings[55]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.fragment.app.FragmentTabHost) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[32]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[52]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[46]
            , (android.widget.CheckBox) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[49]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TabWidget) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clears the tag on each of the fourteen tagged views (slots 0 to 13) once they are
        // mapped, so the binding marker no longer sits in their view tag.
        this.OneBedroomButton.setTag(null);
        this.anyBathroomButton.setTag(null);
        this.anyBedroomButton.setTag(null);
        this.fiveOrMoreBathroomsButton.setTag(null);
        this.fiveOrMoreBedroomsButton.setTag(null);
        this.fourBathroomsButton.setTag(null);
        this.fourBedroomsButton.setTag(null);
        this.moreFeaturesButton.setTag(null);
        this.oneBathroomButton.setTag(null);
        this.rootScrollView.setTag(null);
        this.threeBathroomsButton.setTag(null);
        this.threeBedroomsButton.setTag(null);
        this.twoBathroomsButton.setTag(null);
        this.twoBedroomsButton.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags
        // to 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns 0x1 rather than OR-ing a bit in, since bit 0 is the only flag this binding uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules the binding pass rather than running it
        // here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, for example from construction until executeBindings
     * has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, no field is observed, so this never reports a change or
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a concurrent invalidateAll either lands
     * before the copy or sets a fresh bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after construction the flags are 0x1, and 0x1 & 0x1 is nonzero, so the block
        // runs. A later call with no new invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each of the twelve bedroom and bathroom buttons gets the outlined toggle adapter
            // with a null theme. What null means is decided inside that adapter.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.OneBedroomButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.anyBathroomButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.anyBedroomButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.fiveOrMoreBathroomsButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.fiveOrMoreBedroomsButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.fourBathroomsButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.fourBedroomsButton, (com.quanelor.data.AppColorTheme) null);
            // Only the more-features button gets a fixed theme, ACCENT, and it goes through the
            // text colour adapter instead.
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonTextColor(this.moreFeaturesButton, com.quanelor.data.AppColorTheme.ACCENT);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.oneBathroomButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.threeBathroomsButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.threeBedroomsButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.twoBathroomsButton, (com.quanelor.data.AppColorTheme) null);
            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setOutlinedToggleGroupButtonColor(this.twoBedroomsButton, (com.quanelor.data.AppColorTheme) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

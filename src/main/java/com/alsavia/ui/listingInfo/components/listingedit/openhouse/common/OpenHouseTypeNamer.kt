/*
 * Maps each OpenHouseType to its display text by passing a LabelKey and a fallback string resource
 * to UIUtil.getLabelOrLocalString; EMPTY maps directly to an empty string.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.common

import android.content.res.Resources

import com.quanelor.data.LabelKey
import com.quanelor.data.listing.openhouse.OpenHouseType
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil

object OpenHouseTypeNamer {
    /**
     * The when has no else branch, so it lists every enum value, and adding a new type will not
     * compile until a branch is added here.
     */
    fun getOpenHouseTypeLabel(resources: Resources, type: OpenHouseType): String = when (type) {
        OpenHouseType.PUBLIC -> UIUtil.getLabelOrLocalString(resources, LabelKey.OPEN_HOUSE_TYPE_PUBLIC, R.string.listing_edit_openhouse_type_public)
        OpenHouseType.MLS_WIDE -> UIUtil.getLabelOrLocalString(resources, LabelKey.OPEN_HOUSE_TYPE_MLS_WIDE, R.string.listing_edit_openhouse_type_mls_wide)
        OpenHouseType.OFFICE_ONLY -> UIUtil.getLabelOrLocalString(resources, LabelKey.OPEN_HOUSE_TYPE_OFFICE_ONLY, R.string.listing_edit_openhouse_type_office_only)
        OpenHouseType.EMPTY -> ""
    }
}

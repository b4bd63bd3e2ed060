/*
 * Turns a LocationInfo record into a titled two-column table of label and value rows. bindData
 * binds the title first, then parseLocationInfo turns each non-blank field into a LabelValue and
 * bindDetailsTable shows the list. Fields that are empty or contain only whitespace are left out,
 * so the table shrinks to the data on hand, keeping the order of the checks.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.LocationInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class LocationInfoFragment : BaseTwoColumnsTableFragment() {

    /**
     * Title first, then rows; an all-blank LocationInfo still produces a titled section whose
     * table receives an empty list.
     */
    fun bindData(locationInfo: LocationInfo) {
        bindTitle(R.string.off_market_listing_location_info_title)
        bindDetailsTable(parseLocationInfo(locationInfo))
    }

    /**
     * Each check is independent, so a missing zip code does not stop the subdivision or later rows
     * from appearing; up to ten rows result.
     */
    private fun parseLocationInfo(locationInfo: LocationInfo): List<LabelValue> {
        val lvList = mutableListOf<LabelValue>()

        // Zip code is first whenever it is present, because checks run top to bottom.
        if (locationInfo.zipCode.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_zip_code_label),
                locationInfo.zipCode
            )
        )
        if (locationInfo.subdivision.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_subdivision_label),
                locationInfo.subdivision
            )
        )
        if (locationInfo.carrierRoute.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_carrier_route_label),
                locationInfo.carrierRoute
            )
        )
        if (locationInfo.zoning.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_zoning_label),
                locationInfo.zoning
            )
        )
        // The overall school district and the three level-specific rows that follow are each shown
        // on their own blank check, with no grouping or deduplication when they hold the same
        // text.
        if (locationInfo.schoolDistrict.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_school_district_label),
                locationInfo.schoolDistrict
            )
        )
        // The label key and the field name differ in wording; the row still shows the
        // elementarySchoolDistrict text.
        if (locationInfo.elementarySchoolDistrict.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_elementary_school_label),
                locationInfo.elementarySchoolDistrict
            )
        )
        if (locationInfo.middleSchoolDistrict.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_middle_school_district_label),
                locationInfo.middleSchoolDistrict
            )
        )
        if (locationInfo.highSchoolDistrict.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_high_school_district_label),
                locationInfo.highSchoolDistrict
            )
        )
        if (locationInfo.topography.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_topography_label),
                locationInfo.topography
            )
        )
        if (locationInfo.neighborhoodCode.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_location_neighborhood_code_label),
                locationInfo.neighborhoodCode
            )
        )

        // May be empty; an empty list is passed to bindDetailsTable as is.
        return lvList
    }
}

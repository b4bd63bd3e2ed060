/*
 * Turns a CharacteristicInfo record into a titled two-column table of property characteristics.
 * bindData sets the section title first, then builds a list of LabelValue rows in
 * parseCharacteristicInfo and hands it to bindDetailsTable from BaseTwoColumnsTableFragment. Each
 * row pairs a label string read with getString with one field's text as it arrives, unformatted. A
 * field becomes a row only when its text is not blank, so the table lists only the characteristics
 * that have data, in the order the checks are written.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.CharacteristicInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class CharacteristicInfoFragment : BaseTwoColumnsTableFragment() {

    /**
     * Calls bindTitle before bindDetailsTable with the freshly parsed rows; if every field is
     * blank the table gets an empty list and only the title carries content.
     */
    fun bindData(characteristicInfo: CharacteristicInfo) {
        bindTitle(R.string.off_market_listing_characteristic_info_title)
        bindDetailsTable(parseCharacteristicInfo(characteristicInfo))
    }

    /**
     * Builds the rows by testing each field in turn and appending on success, so the resulting
     * order is fixed by the order of these checks, not by the data. A value of only spaces, such
     * as "  ", counts as blank and is dropped, while "0" is kept and shown.
     */
    private fun parseCharacteristicInfo(characteristicInfo: CharacteristicInfo): List<LabelValue> {
        // Collects rows locally so each call starts from an empty list and nothing from an earlier
        // bind carries over.
        val lvList = mutableListOf<LabelValue>()

        if (characteristicInfo.universalLandUse.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_universal_land_use_label),
                characteristicInfo.universalLandUse
            )
        )
        // Lot size can appear twice, in acres here and in square feet just below; each is checked
        // on its own, so one, both or neither may show.
        if (characteristicInfo.lotAcres.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_lot_acres_label),
                characteristicInfo.lotAcres
            )
        )
        if (characteristicInfo.lotAreaSquareFeet.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_lot_areaSquareFeet_label),
                characteristicInfo.lotAreaSquareFeet
            )
        )
        if (characteristicInfo.roofType.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_roof_type_label),
                characteristicInfo.roofType
            )
        )
        // Building area is separate from the lot area rows above; both may appear together.
        if (characteristicInfo.buildingSquareFeet.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_building_square_feet_label),
                characteristicInfo.buildingSquareFeet
            )
        )
        if (characteristicInfo.basementType.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_basement_type_label),
                characteristicInfo.basementType
            )
        )
        if (characteristicInfo.stories.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_stories_label),
                characteristicInfo.stories
            )
        )
        if (characteristicInfo.exteriorWall.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_exterior_wall_label),
                characteristicInfo.exteriorWall
            )
        )
        if (characteristicInfo.totalUnits.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_total_units_label),
                characteristicInfo.totalUnits
            )
        )
        if (characteristicInfo.bedrooms.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_bedrooms_label),
                characteristicInfo.bedrooms
            )
        )
        // Total, full and half bathroom counts are each added on their own blank check, with no
        // check that the parts add up to the total.
        if (characteristicInfo.totalBathrooms.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_total_bathrooms_label),
                characteristicInfo.totalBathrooms
            )
        )
        if (characteristicInfo.fullBathrooms.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_fullBathrooms_label),
                characteristicInfo.fullBathrooms
            )
        )
        if (characteristicInfo.halfBathrooms.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_half_bathrooms_label),
                characteristicInfo.halfBathrooms
            )
        )
        if (characteristicInfo.yearBuilt.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_year_built_label),
                characteristicInfo.yearBuilt
            )
        )
        // Free-text building comments go into the value column unchanged, however long they are.
        if (characteristicInfo.buildingComments.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_building_comments_label),
                characteristicInfo.buildingComments
            )
        )
        if (characteristicInfo.heatType.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_heat_type_label),
                characteristicInfo.heatType
            )
        )
        if (characteristicInfo.buildingCount.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_buildingCount_label),
                characteristicInfo.buildingCount
            )
        )
        // Last check, so extra features, when present, are always the final row.
        if (characteristicInfo.extraFeatures.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_characteristic_extra_features_label),
                characteristicInfo.extraFeatures
            )
        )

        // Returns the list as built; it may hold zero to seventeen rows.
        return lvList
    }
}

package com.alsavia.ui.hotSheet.summary

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.listing.listingcategory.ListingCategoryKey

/**
 * Navigation callbacks for the hot sheet screens.
 */
interface HotsheetEventListener {

    /**
     * Called when the user requests to modify the selected Listing Categories.
     *
     * @param selections The current list of selected Listing Categories keys.
     */
    fun openListingCategoryPicker(selections: List<ListingCategoryKey>)

    /**
     * Called when the user requests to modify the selected Cities.
     */
    fun openCityPicker(selections: List<CityAreasKey>, maximumSelection: Int)

    /**
     * Opens the results for the given hotsheet type and criteria.
     */
    fun openHotsheetResults(type: HotsheetType, criteria: Map<String, *>)

    /**
     * Opens instructions for the hot sheet.
     */
    fun openInstructions()
}

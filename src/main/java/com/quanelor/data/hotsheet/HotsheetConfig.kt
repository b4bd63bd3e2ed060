/*
 * Holds hotsheet filter settings: a time frequency defaulting to five days, a city selection
 * limit, and chosen cities and listing categories.
 */
package com.quanelor.data.hotsheet

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.common.TimeFrequency
import com.quanelor.data.listing.listingcategory.ListingCategoryKey

data class HotsheetConfig(
    val frequency: TimeFrequency = HotsheetTimeFrequencies.DEFAULT,
    val cityMaximumSelection: Int = 0,
    val cities: List<CityAreasKey> = emptyList(),
    val listingCategories: List<ListingCategoryKey> = emptyList(),
) {
    /**
     * Only the city limit counts, so a config with cities or categories but a zero limit is still
     * empty.
     */
    fun isEmpty(): Boolean = cityMaximumSelection == 0
}

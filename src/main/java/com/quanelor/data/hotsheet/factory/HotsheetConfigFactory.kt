package com.quanelor.data.hotsheet.factory

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.AreaKey
import com.quanelor.data.common.TimeFrequency
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.listing.listingcategory.ListingCategoryKey

class HotsheetConfigFactory {

    /**
     * Returns a fixed config with a selection limit of fifteen, every three days, two cities and two
     * categories; the second city passes no area list, so it takes the constructor's default.
     */
    fun createDummyData(): HotsheetConfig {
        return HotsheetConfig(
            frequency = TimeFrequency.THREE_DAYS,
            cityMaximumSelection = 15,
            cities = listOf(
                CityAreasKey(CityKey("city_key_1"), listOf(AreaKey("area_key_1_1"), AreaKey("area_key_1_2"))),
                CityAreasKey(CityKey("city_key_2")),
            ),
            listingCategories = listOf(ListingCategoryKey("key1"), ListingCategoryKey("key2"))
        )
    }
}

/*
 * Adapts the CacheHelper singleton to the CacheHelperWrapper interface. Each method unwraps a
 * typed key to its raw value before the lookup and fetches the singleton again on every call.
 */
package com.alsavia.network.wrapper

import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.Area
import com.quanelor.data.city.area.AreaKey
import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.utility.CacheHelperWrapper
import com.alsavia.ui.common.CacheHelper

class CacheHelperWrapperImpl : CacheHelperWrapper {

    override fun getCityLabel(cityKey: CityKey): String {
        // A missing label comes back as an empty string instead of null. Callers of the interface
        // therefore never receive null here; getAreaLabel below does the same.
        return CacheHelper.getInstance().getCityLabel(cityKey.value) ?: ""
    }

    override fun getAreaLabel(areaKey: AreaKey): String {
        return CacheHelper.getInstance().getAreaLabel(areaKey.value) ?: ""
    }

    override fun getAreasForCity(cityKey: CityKey): List<Area> {
        // toList() builds a new Kotlin List from whatever getAreasForCity returns.
        return CacheHelper.getInstance().getAreasForCity(cityKey.value).toList()
    }

    override fun getAllListingCategories(): List<ListingCategory> {
        // The categories are returned as CacheHelper holds them, with no toList() copy.
        return CacheHelper.getInstance().listingCategories
    }
}

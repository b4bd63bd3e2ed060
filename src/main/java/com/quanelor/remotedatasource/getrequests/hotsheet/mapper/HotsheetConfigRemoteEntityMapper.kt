/*
 * Builds the update payload for a hotsheet configuration, nested under a single "config" key. The
 * payload holds the frequency in days, each city with its area keys in the same "ct"/"areas"
 * shape, and the listing category values.
 */
package com.quanelor.remotedatasource.getrequests.hotsheet.mapper

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.listing.listingcategory.toValues

class HotsheetConfigRemoteEntityMapper {

    fun toMapForUpdate(hotsheetConfig: HotsheetConfig): Map<String, Any> {
        val config = mapOf(
            "numberOfDays" to hotsheetConfig.frequency.days,
            "ct_qua" to hotsheetConfig.cities.toCityAreasMap(),
            "propertyTypes" to hotsheetConfig.listingCategories.toValues()
        )

        // The result looks like {"config": {"numberOfDays": 7, "ct_qua": [{"ct": ..., "areas":
        // [...]}], "propertyTypes": [...]}}.
        return mapOf("config" to config)
    }

    private fun List<CityAreasKey>.toCityAreasMap(): List<Map<String, Any>> {
        return this.map {
            it.toCityAreaMap()
        }
    }

    private fun CityAreasKey.toCityAreaMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("ct", cityKey.value)
            // A city with no area keys gets no "areas" entry at all.
            if (areaKeys.isNotEmpty()) {
                put("areas", areaKeys.map { it.value })
            }
        }
    }
}

/*
 * Builds the parameter map for a listing query from a hotsheet type and its configuration. The
 * exhaustive when over HotsheetType picks one of three builders. Each sends the config's frequency
 * in days under a type-specific key, plus city-area keys and listing category values, and only the
 * listing-status builder adds the group's status keys.
 */
package com.quanelor.remotedatasource.hotsheet

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.listing.listingstatus.toKeys
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon

class HotsheetCriteriaRemoteEntityMapper {

    fun toHotsheetCriteria(type: HotsheetType, config: HotsheetConfig): Map<String, Any> {
        return when (type) {
            is HotsheetType.ListingStatus -> getCriteriaByListingStatusParam(type, config)
            is HotsheetType.PriceIncrease -> getPriceIncreaseCriteria(config)
            is HotsheetType.PriceDrop -> getPriceDropCriteria(config)
        }
    }

    /**
     * Here the day count is sent as the status-change window, alongside the statuses of the type's
     * group.
     */
    private fun getCriteriaByListingStatusParam(type: HotsheetType.ListingStatus, config: HotsheetConfig): Map<String, Any> {
        return mapOf(
            GetListingsCommon.RequestKey.STATUSES.key to type.group.statuses.toKeys(),
            GetListingsCommon.RequestKey.STATUS_CHANGE_FROM_NB_DAYS.key to config.frequency.days,
            GetListingsCommon.RequestKey.CITY_AREA.key to getCityAreaKeys(config.cities),
            GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.key to config.listingCategories.map { it.value }
        )
    }

    private fun getPriceIncreaseCriteria(config: HotsheetConfig): Map<String, Any> {
        return mapOf(
            GetListingsCommon.RequestKey.PRICE_INCREASE_FROM_NB_DAYS.key to config.frequency.days,
            GetListingsCommon.RequestKey.CITY_AREA.key to getCityAreaKeys(config.cities),
            GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.key to config.listingCategories.map { it.value }
        )
    }

    private fun getPriceDropCriteria(config: HotsheetConfig): Map<String, Any> {
        return mapOf(
            GetListingsCommon.RequestKey.PRICE_REDUCTION_FROM_NB_DAYS.key to config.frequency.days,
            GetListingsCommon.RequestKey.CITY_AREA.key to getCityAreaKeys(config.cities),
            GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.key to config.listingCategories.map { it.value }
        )
    }

    /**
     * A city with areas expands to one "city||area" entry per area, and a city without areas
     * contributes its bare key. For example, city A with areas x and y plus city B with none gives
     * ["A||x", "A||y", "B"]. An empty input gives an empty list.
     */
    private fun getCityAreaKeys(cityAreasKeys: List<CityAreasKey>): List<String> {
        val cityAreaKeys = mutableListOf<String>()
        cityAreasKeys.forEach {
            if (it.areaKeys.isNotEmpty()) {
                cityAreaKeys.addAll(it.areaKeys.map { areaKey -> "${it.cityKey.value}||${areaKey.value}" })
            } else {
                cityAreaKeys.add(it.cityKey.value)
            }
        }

        return cityAreaKeys
    }
}

/*
 * Converts between the remote city-and-area structure and domain keys. toCityAreasKey reads the
 * "ct_qua" list of maps, each holding a city key under "ct" and area keys under "areas".
 * toCityAreasMapForUpdate builds the same per-city map shape from a City for sending back. The two
 * methods share no state.
 */
package com.quanelor.remotedatasource.getrequests.hotsheet.mapper

import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.AreaKey
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class CityAreaKeysRemoteEntityMapper {

    fun toCityAreasKey(configs: Map<*, *>): List<CityAreasKey> {

        // A missing "ct_qua" entry makes the helper return null, which yields an empty list rather
        // than an error.
        val citiesAreasKeyMap =
            RemoteServiceUtil.getKeyValueAsList("ct_qua", configs) ?: return emptyList()

        val citiesAreasKey: MutableList<CityAreasKey> = mutableListOf()

        for (cityAreaKeyEntry in citiesAreasKeyMap) {
            // This cast is unchecked; an element that is not a map throws ClassCastException and
            // aborts the whole conversion.
            val cityAreaKeyMap = cityAreaKeyEntry as Map<*, *>
            val cityKeyValue: String = RemoteServiceUtil.getKeyValueAsString("ct", cityAreaKeyMap, "")
            val cityKey = CityKey(cityKeyValue)
            // A blank city key drops the entry, e.g. {"ct": ""} contributes nothing, while a city
            // without "areas" is kept with an empty area list.
            if (cityKey.value.isNotBlank()) {
                val areaKeyValues: List<String> =
                    RemoteServiceUtil.getKeyValueAsStringsList("areas", cityAreaKeyMap) ?: emptyList()
                val areasKey: List<AreaKey> = areaKeyValues.map {
                    AreaKey(value = it)
                }
                citiesAreasKey.add(
                    CityAreasKey(
                        cityKey = cityKey,
                        areaKeys = areasKey
                    )
                )
            }
        }
        return citiesAreasKey
    }

    fun toCityAreasMapForUpdate(cityAreas: City): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("ct", cityAreas.key.value)
            // When the city has no areas, the "areas" key is left out rather than sent as an empty
            // list.
            if (cityAreas.areas.isNotEmpty()) {
                put("areas", cityAreas.areas.map { it.key.value })
            }
        }
    }
}

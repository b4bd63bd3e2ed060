/*
 * Builds City objects from the labels and areas the cache wrapper holds, dropping any city whose
 * label is blank. getCities calls getCity for each key and attaches every area of the city.
 * getCitiesAndAreas attaches only the requested areas, resolved through getAreas. Results keep the
 * input order, and duplicate keys give duplicate cities.
 */
package com.quanelor.localdatasource.refvalues

import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.Area
import com.quanelor.data.city.area.AreaKey
import com.quanelor.datasource.local.refvalues.CityLocalDataSource
import com.quanelor.utility.CacheHelperWrapper

class CityLocalDataSourceImpl(
    private val cacheHelperWrapper: CacheHelperWrapper
) : CityLocalDataSource {

    /**
     * Returns null when the label is null or blank, so callers can test for null to find unknown
     * cities.
     */
    override fun getCity(key: CityKey): City? {
        val name = cacheHelperWrapper.getCityLabel(key)
        return if (name.isNullOrBlank()) null else
            City(key, name, cacheHelperWrapper.getAreasForCity(key))
    }

    /**
     * Keys without a label are skipped, so the result can be shorter than the input.
     */
    override fun getCities(keys: List<CityKey>): List<City> {
        val result = mutableListOf<City>()
        keys.forEach { cityKey ->
            getCity(cityKey)?.let {
                result.add(it)
            }
        }
        return result
    }

    override fun getCitiesAndAreas(cityAreasKeyList: List<CityAreasKey>): List<City> {
        val result = mutableListOf<City>()
        cityAreasKeyList.forEach { cityAreasKey ->
            val cityName = cacheHelperWrapper.getCityLabel(cityAreasKey.cityKey)
            if (cityName.isNotBlank()) {
                // If area keys are given, the city is kept only if at least one of them resolves.
                // For keys [a1, a2] where only a1 has a label, the city gets [a1]. If neither has
                // a label, the city is dropped.
                if (cityAreasKey.areaKeys.isNotEmpty()) {
                    val areas = getAreas(cityAreasKey.areaKeys)
                    if (areas.isNotEmpty()) {
                        result.add(City(cityAreasKey.cityKey, cityName, areas))
                    }
                } else {
                    // An entry with no area keys still yields the city, built without areas passed
                    // in.
                    result.add(City(cityAreasKey.cityKey, cityName))
                }
            }
        }
        return result
    }

    private fun getAreas(areaKeys: List<AreaKey>): List<Area> {
        val result = mutableListOf<Area>()
        areaKeys.forEach { areaKey ->
            val areaName = cacheHelperWrapper.getAreaLabel(areaKey)
            // Areas with blank labels are left out, so the list can be empty.
            if (areaName.isNotBlank()) {
                result.add(Area(areaKey, areaName))
            }
        }
        return result
    }

}

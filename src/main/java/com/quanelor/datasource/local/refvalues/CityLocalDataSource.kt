/*
 * Declares local city lookups by city key, either singly with a nullable result or as a list, and
 * lookups that return cities and areas for a list of city area keys.
 */
package com.quanelor.datasource.local.refvalues

import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey

interface CityLocalDataSource {
    fun getCitiesAndAreas(cityAreasKeyList: List<CityAreasKey>): List<City>
    fun getCities(keys: List<CityKey>): List<City>
    fun getCity(key: CityKey): City?
}

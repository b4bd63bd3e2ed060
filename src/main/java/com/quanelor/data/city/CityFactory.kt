/*
 * Builds a fixed list of two cities in memory; the first city holds two areas, the second holds
 * none.
 */
package com.quanelor.data.city

import com.quanelor.data.city.area.Area
import com.quanelor.data.city.area.AreaKey

class CityFactory {

    /**
     * Hardcoded dummy list of cities.
     */
    fun createDummyList(): List<City> {

        // Each area key value starts with its city key value and "||", e.g. city 812 gives
        // 812||A1.
        return listOf(City(key = CityKey(value = "812"), label = "City label 812", areas = listOf(Area(key = AreaKey(value = "812||A1"), label = "Area 1"), Area(key = AreaKey(value = "812||A2"), label = "Area 2"))),
                City(key = CityKey(value = "813"), label = "City label 813", areas = listOf()))
    }
}

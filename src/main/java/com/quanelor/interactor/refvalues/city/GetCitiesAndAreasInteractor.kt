/*
 * Single-method contract that turns a list of city-area keys into a list of cities.
 */
package com.quanelor.interactor.refvalues.city

import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey

fun interface GetCitiesAndAreasInteractor {
    fun execute(cityAreasKeyList: List<CityAreasKey>): List<City>
}

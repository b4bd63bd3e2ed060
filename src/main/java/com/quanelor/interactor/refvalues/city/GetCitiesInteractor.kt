/*
 * Single-method contract that turns a list of city keys into cities.
 */
package com.quanelor.interactor.refvalues.city

import com.quanelor.data.city.City
import com.quanelor.data.city.CityKey

fun interface GetCitiesInteractor {
    fun execute(cityKeys: List<CityKey>): List<City>
}

/*
 * Fetches cities for the given keys from the local city data source and returns them in that
 * source's order, with none of the label sorting the city-and-area lookup applies.
 */
package com.quanelor.interactor.refvalues.city.impl

import com.quanelor.data.city.City
import com.quanelor.data.city.CityKey
import com.quanelor.datasource.local.refvalues.CityLocalDataSource
import com.quanelor.interactor.refvalues.city.GetCitiesInteractor

class GetCitiesInteractorImpl(
    private val cityLocalDataSource: CityLocalDataSource
) : GetCitiesInteractor {

    override fun execute(cityKeys: List<CityKey>): List<City> {
        return cityLocalDataSource.getCities(cityKeys)
    }
}

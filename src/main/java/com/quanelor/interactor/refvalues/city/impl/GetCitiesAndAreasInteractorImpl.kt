/*
 * Loads the cities, with their areas, for the given keys from the local city data source and
 * returns them sorted by label.
 */
package com.quanelor.interactor.refvalues.city.impl

import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey
import com.quanelor.datasource.local.refvalues.CityLocalDataSource
import com.quanelor.interactor.refvalues.city.GetCitiesAndAreasInteractor

class GetCitiesAndAreasInteractorImpl(
    private val cityLocalDataSource: CityLocalDataSource
) : GetCitiesAndAreasInteractor {

    override fun execute(cityAreasKeyList: List<CityAreasKey>): List<City> {
        // sortedBy returns a new stable-sorted list, so cities with equal labels keep the source's
        // order: labels Bo, Al, Al come back as Al, Al, Bo.
        return cityLocalDataSource.getCitiesAndAreas(cityAreasKeyList)
            .sortedBy { it.label }
    }
}

/*
 * Keeps the hotsheet configuration in step between the server and local storage. synchronize
 * fetches the server copy, rebuilds its cities and listing categories against local reference
 * data, stores that result and returns it. update sends a config to the server first and stores it
 * locally only on success. getHotsheetConfig reads the local copy.
 */
package com.quanelor.repository.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.area.Area
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.datasource.local.hotsheet.HotsheetConfigLocalDataSource
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.datasource.local.refvalues.CityLocalDataSource
import com.quanelor.datasource.remote.hotsheet.HotsheetConfigRemoteDataSource

class HotsheetConfigRepositoryImpl(
    private val hotsheetConfigRemoteDataSource: HotsheetConfigRemoteDataSource,
    private val hotsheetConfigLocalDataSource: HotsheetConfigLocalDataSource,
    private val cityLocalDataSource: CityLocalDataSource,
    private val categoriesLocalDataSource: CategoriesLocalDataSource
) : HotsheetConfigRepository {

    override suspend fun synchronize(): Response<HotsheetConfig> {
        val response = hotsheetConfigRemoteDataSource.get()
        return when (response) {
            is Response.Success -> {
                // The sanitized config, not the raw server one, is both stored and returned, so
                // callers and local storage hold the same lists.
                val config = sanitizeConfigFromInvalidCitiesAndCategories(response.value)
                hotsheetConfigLocalDataSource.update(config)
                Response.Success(config)
            }
            is Response.Failure -> response
        }
    }

    private fun sanitizeConfigFromInvalidCitiesAndCategories(initialConfig: HotsheetConfig): HotsheetConfig {
        return HotsheetConfig(
            frequency = initialConfig.frequency,
            cityMaximumSelection = initialConfig.cityMaximumSelection,
            cities = filterExistingCityAreasOnly(initialConfig.cities),
            listingCategories = filterExistingListingCategoriesOnly(initialConfig.listingCategories)
        )
    }

    private fun filterExistingCityAreasOnly(cityAreasKeys: List<CityAreasKey>): List<CityAreasKey> {
        // Each city that getCitiesAndAreas returns becomes one key holding all of its returned
        // areas' keys, so anything it leaves out is dropped and the order follows its output, not
        // the input.
        val citiesAndAreas = cityLocalDataSource.getCitiesAndAreas(cityAreasKeys)
        return citiesAndAreas.map { city ->
            CityAreasKey(
                cityKey = city.key,
                areaKeys = city.areas.map(Area::key)
            )
        }
    }

    private fun filterExistingListingCategoriesOnly(listingCategoryKey: List<ListingCategoryKey>): List<ListingCategoryKey> {
        val allListingCategories = categoriesLocalDataSource.getAllListingCategories()

        // Input order and duplicates are kept, and an empty local category list empties the
        // selection.
        return listingCategoryKey.filter { key -> allListingCategories.any { it.key == key } }
    }

    override suspend fun update(config: HotsheetConfig): Response<Unit> {
        val response = hotsheetConfigRemoteDataSource.update(config)
        // On failure the earlier local copy stays. Unlike synchronize, this config is stored
        // without sanitizing.
        if (response is Response.Success) {
            hotsheetConfigLocalDataSource.update(config)
        }
        return response
    }

    /**
     * A synchronous local read that never contacts the server.
     */
    override fun getHotsheetConfig(): HotsheetConfig {
        return hotsheetConfigLocalDataSource.get()
    }
}

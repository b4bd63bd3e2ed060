/*
 * Implements DatabaseHelperWrapper by delegating to the DatabaseHelper singleton, which is fetched
 * again on each call. Most methods forward their argument and return value unchanged.
 * createCitiesAndAreas is the only one with its own logic: it writes all city rows first, then
 * each city's areas under that city's key.
 */
package com.alsavia.network.wrapper

import com.quanelor.data.city.City
import com.quanelor.data.listing.listingcategory.ListingType
import com.quanelor.data.search.criterion.SearchCriterion
import com.quanelor.utility.DatabaseHelperWrapper
import com.alsavia.database.DatabaseHelper

class DatabaseHelperWrapperImpl: DatabaseHelperWrapper {
    override fun getAllFavoritesListingsIdsForVersionChange(): MutableList<String> {
        return DatabaseHelper.getInstance().allFavoritesListingsIdsForVersionChange
    }

    /**
     * Returns the count reported by DatabaseHelper unchanged; deleteAllSavedSearches below does
     * the same.
     */
    override fun deleteAllFavorites(): Int {
        return DatabaseHelper.getInstance().deleteAllFavorites()
    }

    override fun deleteAllSavedSearches(): Int {
        return DatabaseHelper.getInstance().deleteAllSavedSearches()
    }

    override fun updateFavoritesListingsIdsAfterVersionChange(listingsIdsMapping: HashMap<String, String>?) {
        DatabaseHelper.getInstance().updateFavoritesListingsIdsAfterVersionChange(listingsIdsMapping)
    }

    override fun createCitiesAndAreas(cities: List<City>) {
        // All cities are written in one batch before any area, so the areas are only written after
        // their cities.
        DatabaseHelper.getInstance().createCities(cities)
        for (city in cities) {
            // Cities with an empty area list are skipped, so createAreas is never called with
            // nothing to insert. For three cities where only one has areas, createAreas runs once.
            if (city.areas.isNotEmpty()) {
                DatabaseHelper.getInstance().createAreas(city.key, city.areas)
            }
        }
    }

    override fun createListingCategoryLabels(categories: LinkedHashMap<String, String>) {
        DatabaseHelper.getInstance().createListingCategoryLabels(categories)
    }

    override fun createListingTypes(listingTypes: List<ListingType>) {
        DatabaseHelper.getInstance().createListingTypes(listingTypes)
    }

    override fun createSearchCriteria(searchCriteria: List<SearchCriterion>) {
        DatabaseHelper.getInstance().createSearchCriteria(searchCriteria)
    }
}

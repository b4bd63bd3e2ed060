package com.quanelor.utility

import com.quanelor.data.city.City
import com.quanelor.data.listing.listingcategory.ListingType
import com.quanelor.data.search.criterion.SearchCriterion

/**
 * An utility interface to hide the DatabaseHelper usage
 */
interface DatabaseHelperWrapper {

    /**
     * Delete all the favorites
     *
     * @return the number of deleted records
     */
    fun deleteAllFavorites() : Int

    /**
     * Delete all the saved searches
     *
     * @return the number of deleted records
     */
    fun deleteAllSavedSearches() : Int

    /**
     * Fill the database with all the listings types
     *
     * @param listingTypes a list of the listings types
     */
    fun createListingTypes(listingTypes: List<ListingType>)

    /**
     * Fill the database with all the cities and their areas
     *
     * @param cities a list of all the cities
     */
    fun createCitiesAndAreas(cities: List<City>)

    /**
     * Fill the database with all the labels of the listing categories
     *
     * @param categories all the listing labels
     */
    fun createListingCategoryLabels(categories: LinkedHashMap<String, String>)

    /**
     * Fill the database with all the search criteria
     *
     * @param searchCriteria all the search criteria
     */
    fun createSearchCriteria(searchCriteria: List<SearchCriterion>)

    /**
     * get a list of the ids of all favorites listings to work on.
     *
     * @return the list of listings ids
     */
    fun getAllFavoritesListingsIdsForVersionChange() : MutableList<String>

    /**
     * Update all favorites listings in local db with new id
     * @param listingsIdsMapping new listings ids
     */
    fun updateFavoritesListingsIdsAfterVersionChange(listingsIdsMapping : HashMap<String, String>?)

}

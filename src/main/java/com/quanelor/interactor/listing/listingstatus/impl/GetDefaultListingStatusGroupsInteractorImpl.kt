/*
 * Chooses the listing status groups that are preselected for a search mode. The map, advanced,
 * saved-search and favorites modes read the stored default groups. If there are none, they fall
 * back to the first group of the full group list. Every other mode gets no defaults.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.search.SearchMode
import com.quanelor.datasource.local.listing.listingstatus.DefaultStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetDefaultListingStatusGroupsInteractor

class GetDefaultListingStatusGroupsInteractorImpl(
    private val defaultStatusGroupLocalDataSource: DefaultStatusGroupLocalDataSource,
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : GetDefaultListingStatusGroupsInteractor {

    override fun execute(searchMode: SearchMode): List<ListingStatusGroup> {
        return when (searchMode) {
            // Any mode not named here takes the else branch and gets an empty list.
            SearchMode.MAP, SearchMode.ADVANCED, SearchMode.SAVED_SEARCH, SearchMode.FAVORITES ->
                buildDefaultListingStatusGoups()

            else -> emptyList()
        }
    }

    /**
     * ifEmpty queries the full group list only when no stored defaults exist.
     */
    private fun buildDefaultListingStatusGoups(): List<ListingStatusGroup> =
        defaultStatusGroupLocalDataSource.getAll().ifEmpty {
            getFirstGroupAsDefault()
        }

    /**
     * This is empty when the group list is empty too, so a listed mode can still get no defaults.
     */
    private fun getFirstGroupAsDefault(): List<ListingStatusGroup> =
        listingStatusGroupLocalDataSource.getAll().firstOrNull()?.let { group ->
            listOf(group)
        } ?: emptyList()
}

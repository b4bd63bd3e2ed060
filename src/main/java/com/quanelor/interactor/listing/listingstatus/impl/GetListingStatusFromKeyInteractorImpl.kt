/*
 * Resolves listing status keys to ListingStatus objects. It asks the local data source for the
 * groups that hold a key, then searches the statuses of the first group returned.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusFromKeyInteractor

class GetListingStatusFromKeyInteractorImpl(
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : GetListingStatusFromKeyInteractor {

    /**
     * An unknown key, or one missing from the first group, yields a default ListingStatus()
     * instead of null.
     */
    override fun execute(listingStatusKey: String): ListingStatus = listingStatusGroupLocalDataSource
        .getFromStatusKeys(listOf(listingStatusKey))
        .firstOrNull()
        ?.statuses
        ?.find { it.key == listingStatusKey }
        ?: ListingStatus()

    /**
     * Each key is looked up on its own, so the result keeps the input order, size and duplicates.
     */
    override fun execute(listingStatusKey: List<String>): List<ListingStatus> =
        listingStatusKey.map(::execute)
}

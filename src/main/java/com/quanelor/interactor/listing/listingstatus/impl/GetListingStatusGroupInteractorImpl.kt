/*
 * Looks up one listing status group by its key through the local data source and returns the first
 * group found.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupInteractor

class GetListingStatusGroupInteractorImpl(
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : GetListingStatusGroupInteractor {

    /**
     * When no group has the key, the result is a default ListingStatusGroup(), so callers never
     * get null.
     */
    override fun execute(listingStatusGroupKey: String): ListingStatusGroup = listingStatusGroupLocalDataSource
        .getFromGroupKeys(listOf(listingStatusGroupKey))
        .firstOrNull()
        ?: ListingStatusGroup()
}

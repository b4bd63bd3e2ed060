/*
 * Passes a list of status keys straight to the local data source and returns the groups it finds,
 * unchanged.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromStatusKeysInteractor

class GetListingStatusGroupsFromStatusKeysInteractorImpl(
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : GetListingStatusGroupsFromStatusKeysInteractor {

    /**
     * Nothing is filtered or reordered here, so empty-list and duplicate handling is whatever
     * getFromStatusKeys does.
     */
    override fun execute(listingStatusKeys: List<String>): List<ListingStatusGroup> =
        listingStatusGroupLocalDataSource.getFromStatusKeys(listingStatusKeys)
}

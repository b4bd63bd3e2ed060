/*
 * Returns every listing status group held by the local data source, exactly as getAll gives it.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor

class GetListingStatusGroupsInteractorImpl(
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : GetListingStatusGroupsInteractor {

    /**
     * No copy, sort or fallback is applied, so an empty store gives an empty list.
     */
    override fun execute(): List<ListingStatusGroup> = listingStatusGroupLocalDataSource.getAll()
}

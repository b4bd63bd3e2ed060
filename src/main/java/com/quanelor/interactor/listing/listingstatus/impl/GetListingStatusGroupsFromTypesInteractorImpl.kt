/*
 * Fetches the listing status groups that match a list of group types. It delegates directly to the
 * local data source and adds no filtering, sorting or default values.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromTypesInteractor

class GetListingStatusGroupsFromTypesInteractorImpl(
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : GetListingStatusGroupsFromTypesInteractor {

    /**
     * The result for an empty list of types, or one with duplicates, depends entirely on
     * getFromGroupTypes.
     */
    override fun execute(listingStatusGroupTypes: List<ListingStatusGroupType>): List<ListingStatusGroup> =
        listingStatusGroupLocalDataSource.getFromGroupTypes(listingStatusGroupTypes)
}

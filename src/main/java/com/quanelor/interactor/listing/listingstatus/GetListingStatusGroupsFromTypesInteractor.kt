/*
 * Contract that returns, as a list, the listing status groups that correspond to the given group
 * types.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType

interface GetListingStatusGroupsFromTypesInteractor {
    fun execute(listingStatusGroupTypes: List<ListingStatusGroupType>): List<ListingStatusGroup>
}

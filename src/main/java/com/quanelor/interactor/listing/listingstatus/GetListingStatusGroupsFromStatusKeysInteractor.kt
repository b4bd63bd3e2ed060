/*
 * Contract that maps a list of listing status keys to listing status groups.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

interface GetListingStatusGroupsFromStatusKeysInteractor {
    fun execute(listingStatusKeys: List<String>): List<ListingStatusGroup>
}

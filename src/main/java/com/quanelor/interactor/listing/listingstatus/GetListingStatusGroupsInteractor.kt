/*
 * Contract that returns a list of listing status groups and takes no input.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

interface GetListingStatusGroupsInteractor {
    fun execute(): List<ListingStatusGroup>
}

/*
 * Contract that returns a list of listing status groupings and takes no input.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGrouping

interface GetMemberListingStatusGroupsInteractor {
    fun execute(): List<ListingStatusGrouping>
}

/*
 * Contract that finds a listing status group by its key, or returns null.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

interface GetListingStatusGroupInteractor {
    fun execute(listingStatusGroupKey: String): ListingStatusGroup?
}

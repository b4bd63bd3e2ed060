/*
 * Declares an operation that stores a list of my-listing default statuses.
 */
package com.quanelor.interactor.search.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatus

interface UpdateMyListingDefaultStatusesInteractor {

    fun execute(statuses: List<ListingStatus>)
}

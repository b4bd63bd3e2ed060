/*
 * Declares an operation returning the default listing statuses used for my listings.
 */
package com.quanelor.interactor.search.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatus

interface GetMyListingDefaultStatusesInteractor {

    fun execute(): List<ListingStatus>
}

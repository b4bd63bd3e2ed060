/*
 * Maps status keys to listing statuses: a single key may yield null, and a list of keys yields a
 * list.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatus

interface GetListingStatusFromKeyInteractor {
    fun execute(listingStatusKey: String): ListingStatus?

    fun execute(listingStatusKey: List<String>): List<ListingStatus>
}

/*
 * Contract that produces a status label string for one listing summary.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.ListingSummary

interface GetListingStatusLabelInteractor {
    fun execute(listing: ListingSummary): String
}

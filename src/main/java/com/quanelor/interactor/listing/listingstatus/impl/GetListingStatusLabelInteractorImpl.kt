/*
 * Picks the label shown for a listing's status. It prefers the label of the listing's own status
 * and falls back to the label of its status group.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.ListingSummary
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusLabelInteractor

class GetListingStatusLabelInteractorImpl(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : GetListingStatusLabelInteractor {

    /**
     * Because || short-circuits, the config is consulted only when the listing status is not
     * empty.
     */
    override fun execute(listing: ListingSummary): String =
        if (listing.listingStatus.isEmpty() || isCanadianPac(listing)) listing.listingStatusGroup.label
        else listing.listingStatus.label

    /**
     * This is true only when the current config has isCanada set and listing.isPac is true.
     */
    private fun isCanadianPac(listing: ListingSummary): Boolean =
        getCurrentApplicationConfigInteractor.execute().isCanada && listing.isPac
}

/*
 * Declares translation of a list of lookup keys into listing statuses.
 */
package com.quanelor.interactor.search.statustranslator

import com.quanelor.data.listing.listingstatus.ListingStatus

interface TranslateStatusLookupKeyToListingStatusesInteractor {

    fun execute(lookupKeyList: List<String>): List<ListingStatus>
}

/*
 * Declares translation of listing status groups into a list of lookup search key strings.
 */
package com.quanelor.interactor.search.statustranslator

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

interface TranslateStatusGroupToLookupSearchKeyInteractor {
    fun execute(listingStatusGroups: List<ListingStatusGroup>): List<String>
}

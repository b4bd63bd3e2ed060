/*
 * Contract that gives the default listing status groups for a given search mode.
 */
package com.quanelor.interactor.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.search.SearchMode

interface GetDefaultListingStatusGroupsInteractor {
    fun execute(searchMode: SearchMode): List<ListingStatusGroup>
}

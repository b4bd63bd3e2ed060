/*
 * Declares what a host must provide to show or hide a single listing, with its search context, and
 * to lock, unlock or expand the bottom sheet holding it.
 */
package com.alsavia.ui.search.results

import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode

interface ShowListingHandler {

    fun showListing(searchMode: SearchMode, listing: ListingSummary, listingIds: List<String>, listings: List<ListingSummary>, unreadListingIds: List<String>?, favoriteStatusType: FavoriteStatusType, contactId : String?, openStartState : ListingOpenStartState)
    fun hideListing()
    fun lockBottomSheet()
    fun unlockBottomSheet()
    fun expandListing()
    fun processDownEvent()
}

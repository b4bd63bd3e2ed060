/*
 * Declares the single entry point that app code calls to report tracking events, mirroring
 * AppStatsEventLogger so that one call can reach several registered loggers. Loggers join through
 * addTrackerController. Unlike the logger interface, every method here is abstract, so an
 * implementation must handle each event, even if only by forwarding it.
 */
package com.quanelor.interactor.tracker

import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.tracker.ClearMapSearchFilterPopupActionValue
import com.quanelor.data.tracker.ListingOptionBarTrackerEvent
import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.PermissionActionValue
import com.quanelor.data.tracker.PermissionTypeTrackingEvent
import com.quanelor.data.tracker.SearchTypeTrackerEvent
import com.quanelor.data.tracker.StoreReviewActionValue

interface AppStatsEventLoggerDispatcher {
    /**
     * Registers a logger to receive events dispatched after this call.
     */
    fun addTrackerController(trackerController: AppStatsEventLogger)
    fun onOpenListingDetails(listingEvent: ListingTrackerEvent)
    fun onListingPhotoSwiped(listingEvent: ListingTrackerEvent)
    /**
     * Takes a favorite status that the loggers never receive, so the dispatcher alone decides
     * whether the event is reported at all; the implementation forwards only FAVORITE and
     * POSSIBILITY.
     */
    fun onListingsAddedToFavorite(listingEvents: List<ListingTrackerEvent>, favoriteStatusType: FavoriteStatusType)
    fun onListingsShared(listingEvents: List<ListingTrackerEvent>)
    fun onOpenListingDetailsAfterDelay(listingEvent: ListingTrackerEvent)
    fun onOpenListingSummary(listingEvent: ListingTrackerEvent)
    fun onListingDetailsTabOpened(listingEvent: ListingTrackerEvent, tabKey: String)
    fun onListingPrinted(listingEvent: ListingTrackerEvent)
    fun onListingLinkedToContact(listingEvents: List<ListingTrackerEvent>, contactId: String)
    fun onPermissionAsked(permissionType: PermissionTypeTrackingEvent, actionValueKey: PermissionActionValue)
    fun onClearMapSearchFilterPopupAction(actionValueKey: ClearMapSearchFilterPopupActionValue)
    fun onVirtualVisit(listingEvent: ListingTrackerEvent)
    fun onListingDirection(listingEvent: ListingTrackerEvent)
    fun onShowingRequest(listingEvent: ListingTrackerEvent)
    fun onSearchEvent(searchType: SearchTypeTrackerEvent)
    fun onListingToolbarEvent(optionBarEvent: ListingOptionBarTrackerEvent)
    fun onGetRequest(endpoint: String)
    fun onStoreReviewPopupAction(action: StoreReviewActionValue)
}

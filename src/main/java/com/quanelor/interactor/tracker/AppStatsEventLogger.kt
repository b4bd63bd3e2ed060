/*
 * Declares the receiving side of app usage tracking: an implementation gets listing, permission,
 * search, popup, toolbar, request and review events and records them however it chooses. The five
 * callbacks from opening listing details through the delayed details open are abstract and must be
 * implemented. Every later callback has an empty default body, so an implementation overrides only
 * the events it cares about.
 */
package com.quanelor.interactor.tracker

import com.quanelor.data.tracker.ClearMapSearchFilterPopupActionValue
import com.quanelor.data.tracker.ListingOptionBarTrackerEvent
import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.PermissionActionValue
import com.quanelor.data.tracker.PermissionTypeTrackingEvent
import com.quanelor.data.tracker.SearchTypeTrackerEvent
import com.quanelor.data.tracker.StoreReviewActionValue

interface AppStatsEventLogger {
    fun onOpenListingDetails(listingEvent: ListingTrackerEvent)
    fun onListingPhotoSwiped(listingEvent: ListingTrackerEvent)
    /**
     * Gets no favorite status: AppStatsEventLoggerDispatcherImpl calls this only for FAVORITE or
     * POSSIBILITY changes, so implementations never see other statuses.
     */
    fun onListingsAddedToFavorite(listingEvents: List<ListingTrackerEvent>)
    fun onListingsShared(listingEvents: List<ListingTrackerEvent>)
    fun onOpenListingDetailsAfterDelay(listingEvent: ListingTrackerEvent)
    fun onOpenListingSummary(listingEvent: ListingTrackerEvent) {}
    fun onListingPrinted(listingEvent: ListingTrackerEvent) {}
    fun onListingLinkedToContact(listingEvents: List<ListingTrackerEvent>, contactId: String) {}
    fun onPermissionAsked(permissionType: PermissionTypeTrackingEvent, actionValueKey: PermissionActionValue) {}
    fun onClearMapSearchFilterPopupAction(actionValueKey: ClearMapSearchFilterPopupActionValue) {}
    fun onListingDetailsTabOpened(listingEvent: ListingTrackerEvent, tabKey: String)  {}
    fun onVirtualVisit(listingEvent: ListingTrackerEvent)  {}
    fun onListingDirection(listingEvent: ListingTrackerEvent)  {}
    fun onShowingRequest(listingEvent: ListingTrackerEvent)  {}
    fun onSearchEvent(searchType: SearchTypeTrackerEvent)  {}
    fun onListingToolbarEvent(optionBarEvent: ListingOptionBarTrackerEvent) {}
    fun onGetRequest(endpoint: String) {}
    fun onStoreReviewPopupAction(action: StoreReviewActionValue) {}
}

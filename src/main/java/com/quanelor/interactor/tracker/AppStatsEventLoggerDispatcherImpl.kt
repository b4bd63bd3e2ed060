/*
 * Fans each reported tracking event out to every registered AppStatsEventLogger, in the order the
 * loggers were registered. The loggers live in one mutable list that addTrackerController appends
 * to and each forwarding method iterates. Nothing removes entries, and a logger added after an
 * event was reported never sees that event. With no loggers registered, every event is dropped
 * without error. The one rule beyond plain pass-through is the favorite filter, which can drop an
 * event before any logger sees it.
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

class AppStatsEventLoggerDispatcherImpl : AppStatsEventLoggerDispatcher {
    /**
     * Backing list of loggers; duplicates are kept, so a logger added twice receives each event
     * twice.
     */
    private val _trackerControllerList = mutableListOf<AppStatsEventLogger>()
    /**
     * Read-only view of the same list rather than a copy, so later additions show up through it.
     */
    val trackerControllerList: List<AppStatsEventLogger>
        get() = _trackerControllerList

    override fun addTrackerController(trackerController: AppStatsEventLogger) {
        _trackerControllerList.add(trackerController)
    }

    override fun onOpenListingSummary(listingEvent: ListingTrackerEvent) {
        // forEach stops at the first exception a logger throws, so loggers later in the list miss
        // that event; the same holds for every forwarding method below.
        _trackerControllerList.forEach { it.onOpenListingSummary(listingEvent) }
    }

    override fun onListingPhotoSwiped(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onListingPhotoSwiped(listingEvent) }
    }

    override fun onOpenListingDetails(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onOpenListingDetails(listingEvent) }
    }

    override fun onOpenListingDetailsAfterDelay(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onOpenListingDetailsAfterDelay(listingEvent) }
    }

    override fun onListingDetailsTabOpened(listingEvent: ListingTrackerEvent, tabKey: String) {
        _trackerControllerList.forEach { it.onListingDetailsTabOpened(listingEvent, tabKey) }
    }

    override fun onListingsShared(listingEvents: List<ListingTrackerEvent>) {
        _trackerControllerList.forEach { it.onListingsShared(listingEvents) }
    }

    override fun onListingPrinted(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onListingPrinted(listingEvent) }
    }

    override fun onListingsAddedToFavorite(listingEvents: List<ListingTrackerEvent>, favoriteStatusType: FavoriteStatusType) {
        // Example: a FAVORITE change reaches all loggers, while any other status returns here and
        // no logger is called, even when the list is not empty.
        if (!isFavoriteStatusLogged(favoriteStatusType)) return
        // The status is not passed on; loggers receive only the listing events.
        _trackerControllerList.forEach { it.onListingsAddedToFavorite(listingEvents) }
    }

    /**
     * True only for FAVORITE and POSSIBILITY; every other FavoriteStatusType value makes the event
     * go unlogged.
     */
    private fun isFavoriteStatusLogged(favoriteStatusType: FavoriteStatusType): Boolean {
        return favoriteStatusType == FavoriteStatusType.FAVORITE || favoriteStatusType == FavoriteStatusType.POSSIBILITY
    }

    override fun onListingLinkedToContact(listingEvents: List<ListingTrackerEvent>, contactId: String) {
        _trackerControllerList.forEach { it.onListingLinkedToContact(listingEvents, contactId) }
    }

    override fun onPermissionAsked(permissionType: PermissionTypeTrackingEvent, actionValueKey: PermissionActionValue){
        _trackerControllerList.forEach { it.onPermissionAsked(permissionType, actionValueKey) }
    }

    override fun onClearMapSearchFilterPopupAction(actionValueKey: ClearMapSearchFilterPopupActionValue){
        _trackerControllerList.forEach { it.onClearMapSearchFilterPopupAction(actionValueKey) }
    }

    override fun onVirtualVisit(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onVirtualVisit(listingEvent) }
    }

    override fun onListingDirection(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onListingDirection(listingEvent) }
    }

    override fun onShowingRequest(listingEvent: ListingTrackerEvent) {
        _trackerControllerList.forEach { it.onShowingRequest(listingEvent) }
    }

    override fun onSearchEvent(searchType: SearchTypeTrackerEvent) {
        _trackerControllerList.forEach { it.onSearchEvent(searchType) }
    }

    override fun onListingToolbarEvent(optionBarEvent: ListingOptionBarTrackerEvent) {
        _trackerControllerList.forEach { it.onListingToolbarEvent(optionBarEvent) }
    }

    override fun onGetRequest(endpoint: String) {
        _trackerControllerList.forEach { it.onGetRequest(endpoint) }
    }

    override fun onStoreReviewPopupAction(action: StoreReviewActionValue) {
        _trackerControllerList.forEach { it.onStoreReviewPopupAction(action) }
    }
}

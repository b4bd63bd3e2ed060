/*
 * Turns listing interactions into remote stat events by forwarding each listing to the remote data
 * source's log call with a fixed event type per callback. Batch callbacks log one event per
 * listing, in list order, so an empty list logs nothing. Delayed detail opens and photo swipes
 * send nothing at all.
 */
package com.quanelor.interactor.tracker.recolorado

import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent.DIRECTIONS
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent.FAVORITES
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent.SHARE
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent.SHOWING
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent.VIEWS
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent.VIEW_TOUR
import com.quanelor.datasource.remote.tracker.ReColoradoEventLoggerRemoteDataSource
import com.quanelor.interactor.tracker.AppStatsEventLogger

/**
 * This class only chooses the event type; delivery is left entirely to the injected remote data
 * source.
 */
class ReColoradoAppStatsEventLoggerImpl(
    private val eventLogger: ReColoradoEventLoggerRemoteDataSource
) : AppStatsEventLogger {

    override fun onOpenListingDetails(listingEvent: ListingTrackerEvent) {
        // A plain detail open counts as a view, and the delayed variant below is ignored, so one
        // open yields exactly one view event.
        eventLogger.log(listingEvent, VIEWS)
    }

    override fun onOpenListingDetailsAfterDelay(listingEvent: ListingTrackerEvent) {
        //nothing
    }

    override fun onListingsShared(listingEvents: List<ListingTrackerEvent>) {
        listingEvents.forEach { listingEvent ->
            eventLogger.log(listingEvent, SHARE)
        }
    }

    override fun onListingLinkedToContact(listingEvents: List<ListingTrackerEvent>, contactId: String) {
        // Linking listings to a contact is reported with the same share event type as explicit
        // sharing.
        listingEvents.forEach { listingEvent ->
            eventLogger.log(listingEvent, SHARE)
        }
    }

    override fun onListingsAddedToFavorite(listingEvents: List<ListingTrackerEvent>) {
        listingEvents.forEach { listingEvent ->
            eventLogger.log(listingEvent, FAVORITES)
        }
    }

    override fun onListingPhotoSwiped(listingEvent: ListingTrackerEvent) {
        // NOOP
    }

    override fun onVirtualVisit(listingEvent: ListingTrackerEvent) {
        eventLogger.log(listingEvent, VIEW_TOUR)
    }

    override fun onListingDirection(listingEvent: ListingTrackerEvent) {
        eventLogger.log(listingEvent, DIRECTIONS)
    }

    override fun onShowingRequest(listingEvent: ListingTrackerEvent) {
        eventLogger.log(listingEvent, SHOWING)
    }
}

/*
 * Sends a listing tracking event to the remote event service without blocking the caller. log
 * starts a coroutine in GlobalScope that calls the service with the listing's MLS number, zip code
 * and event name. Any exception is reported to the crash reporting service instead of reaching the
 * caller.
 */
package com.quanelor.remotedatasource.tracker.recolorado

import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent
import com.quanelor.datasource.remote.tracker.ReColoradoEventLoggerRemoteDataSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReColoradoEventLoggerRemoteDataSourceImpl(
    private val service: ReColoradoEventService,
    private val crashReportingService: CrashReportingService
) : ReColoradoEventLoggerRemoteDataSource {
    override fun log(listingEvent: ListingTrackerEvent, event: ReColoradoTrackerEvent) {
        // GlobalScope ties the request to no lifecycle, so log returns before the request finishes
        // and the request keeps running after the caller is gone.
        GlobalScope.launch {
            try {
                service.log(
                    listingEvent.mlsNumber,
                    listingEvent.zipCode,
                    event.event
                )
            } catch (e: Exception) {
                // The tag and the slash-joined values record which call failed, in the same order
                // as the request path segments.
                crashReportingService.logGeneralNetworkError(
                    "ReColoradoEventLoggerRemoteDataSource",
                    "${listingEvent.mlsNumber}/${listingEvent.zipCode}/${event.event}",
                    0, e
                )
            }
        }
    }
}

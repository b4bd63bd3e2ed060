/*
 * Declares a non-suspending logger that records a ReColorado event together with its related
 * listing event.
 */
package com.quanelor.datasource.remote.tracker

import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.recolorado.ReColoradoTrackerEvent

/**
 * Logs ReColorado events.
 */
interface ReColoradoEventLoggerRemoteDataSource {
  fun log(listingEvent: ListingTrackerEvent, event: ReColoradoTrackerEvent)
}

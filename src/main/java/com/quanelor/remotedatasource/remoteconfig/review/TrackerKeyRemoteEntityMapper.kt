/*
 * Maps an event name to the first TrackerKey whose key matches it ignoring case, or to
 * TrackerKey.EMPTY if none does.
 */
package com.quanelor.remotedatasource.remoteconfig.review

import com.quanelor.data.tracker.TrackerKey

class TrackerKeyRemoteEntityMapper {

    fun toTrackerKey(
        event: String
    ): TrackerKey {
        TrackerKey.values().forEach {
            if (it.key.equals(event, true)) {
                return it
            }
        }
        return TrackerKey.EMPTY
    }

}

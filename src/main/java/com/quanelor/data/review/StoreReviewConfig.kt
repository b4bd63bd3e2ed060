package com.quanelor.data.review

import com.quanelor.data.tracker.TrackerKey

/**
 * Defines the configuration for store review behavior.
 *
 * This data class encapsulates the settings related to showing the store review prompt
 * to the user. It specifies the event that triggers the review and the pause
 * after the review has been shown.
 *
 * @property event [TrackerKey]
 * The tracker key identifying the event that triggers the store review.
 * @property pauseAfterShown [Int]
 * The pause applied after the store review prompt has been shown.
 */
data class StoreReviewConfig(
    val event: TrackerKey = TrackerKey.EMPTY,
    val pauseAfterShown: Int = 0
) {
    fun isEmpty(): Boolean {
        // Only the event decides emptiness; a non-zero pauseAfterShown does not make the config
        // non-empty.
        return event == TrackerKey.EMPTY
    }
}

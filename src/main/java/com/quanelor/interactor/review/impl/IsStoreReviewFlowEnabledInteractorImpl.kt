/*
 * Decides whether the store review flow may start for a given tracker event by combining the
 * remote review config with the locally saved date the review was last seen. The flow is enabled
 * only when the config is not empty, its event equals the given one, and enough whole hours have
 * passed since that saved date.
 */
package com.quanelor.interactor.review.impl

import com.quanelor.data.review.StoreReviewConfig
import com.quanelor.data.tracker.TrackerKey
import com.quanelor.datasource.local.review.StoreReviewLastSeenLocalDataSource
import com.quanelor.datasource.remote.remoteconfig.StoreReviewConfigRemoteDataSource
import com.quanelor.interactor.review.IsStoreReviewFlowEnabledInteractor
import java.util.Date

/**
 * A default implementation of [IsStoreReviewFlowEnabledInteractor].
 */
internal class IsStoreReviewFlowEnabledInteractorImpl(
    private val storeReviewLastSeenLocalDataSource: StoreReviewLastSeenLocalDataSource,
    private val storeReviewConfigRemoteDataSource: StoreReviewConfigRemoteDataSource,
) : IsStoreReviewFlowEnabledInteractor {

    override fun execute(event: TrackerKey): Boolean {
        val storeReviewConfig = storeReviewConfigRemoteDataSource.getStoreReviewConfig()
        return when {
            storeReviewConfig.isEmpty() -> false
            // The `&&` short-circuits, so the last-seen date is read only when the event matches.
            storeReviewConfig.event == event && isLastSeenExpired(storeReviewConfig) -> true
            else -> false
        }
    }

    // Compares the whole hours passed since the review was last seen with the configured pause.
    private fun isLastSeenExpired(config: StoreReviewConfig): Boolean {
        val savedDate: Date = storeReviewLastSeenLocalDataSource.get()
        // Elapsed milliseconds become minutes, e.g. 5,400,000 ms gives 90.0; the next line
        // truncates 90 / 60 = 1.5 to 1 hour, so a pause of 2 still returns false.
        val diff = ((System.currentTimeMillis() - savedDate.time) / 1000.toDouble()) / 60
        val value = (diff / 60).toInt()
        return value >= config.pauseAfterShown
    }
}

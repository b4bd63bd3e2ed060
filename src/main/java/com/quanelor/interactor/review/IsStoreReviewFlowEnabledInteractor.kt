package com.quanelor.interactor.review

import com.quanelor.data.tracker.TrackerKey

/**
 * Interactor for determining does store review flow should be enabled.
 */
interface IsStoreReviewFlowEnabledInteractor {
    /**
     * Determines does store review flow should be enabled.
     *
     * @param event get truth from review config for this event.
     */
    fun execute(event: TrackerKey): Boolean
}

package com.quanelor.interactor.review

/**
 * An interactor that updates store review last seen.
 */
interface UpdateStoreReviewLastSeenInteractor {
    /**
     * Updates store review last seen.
     */
    fun execute()
}

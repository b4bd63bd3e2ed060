/*
 * Asks the local last-seen data source to update its stored value, the same source from which
 * IsStoreReviewFlowEnabledInteractorImpl reads the last-seen date to enforce the pause.
 */
package com.quanelor.interactor.review.impl

import com.quanelor.datasource.local.review.StoreReviewLastSeenLocalDataSource
import com.quanelor.interactor.review.UpdateStoreReviewLastSeenInteractor

/**
 * A default implementation of [UpdateStoreReviewLastSeenInteractor].
 */
internal class UpdateStoreReviewLastSeenInteractorImpl(
    private val storeReviewLastSeenLocalDataSource: StoreReviewLastSeenLocalDataSource,
) : UpdateStoreReviewLastSeenInteractor {

    override fun execute() {
        storeReviewLastSeenLocalDataSource.update()
    }
}

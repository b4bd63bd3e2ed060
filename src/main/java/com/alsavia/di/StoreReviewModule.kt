/*
 * Top-level Koin module for the store review flow. The enabled check depends on two sources, a
 * locally stored last-seen value and a remote config, while the update interactor writes only the
 * local one; every binding is a factory.
 */
package com.alsavia.di

import com.quanelor.datasource.local.review.StoreReviewLastSeenLocalDataSource
import com.quanelor.datasource.remote.remoteconfig.StoreReviewConfigRemoteDataSource
import com.quanelor.interactor.review.IsStoreReviewFlowEnabledInteractor
import com.quanelor.interactor.review.UpdateStoreReviewLastSeenInteractor
import com.quanelor.interactor.review.impl.IsStoreReviewFlowEnabledInteractorImpl
import com.quanelor.interactor.review.impl.UpdateStoreReviewLastSeenInteractorImpl
import com.quanelor.localdatasource.review.StoreReviewLastSeenLocalDataSourceImpl
import com.quanelor.remotedatasource.remoteconfig.review.StoreReviewConfigRemoteDataSourceImpl
import com.alsavia.ui.review.StoreReviewAppStatsEventLogger
import org.koin.dsl.module

/**
 * Koin module for the store review flow: its config, the date it was last shown, and the logger
 * that DefaultApp adds to the tracker controller.
 */
val storeReviewModule = module {
    factory<StoreReviewLastSeenLocalDataSource> { StoreReviewLastSeenLocalDataSourceImpl(context = get()) }
    // Built with no arguments, so it depends on nothing in the graph.
    factory<StoreReviewConfigRemoteDataSource> { StoreReviewConfigRemoteDataSourceImpl() }

    factory<IsStoreReviewFlowEnabledInteractor> {
        IsStoreReviewFlowEnabledInteractorImpl(
            storeReviewLastSeenLocalDataSource = get(),
            storeReviewConfigRemoteDataSource = get(),
        )
    }
    factory<UpdateStoreReviewLastSeenInteractor> {
        UpdateStoreReviewLastSeenInteractorImpl(storeReviewLastSeenLocalDataSource = get())
    }

    // Registered by its concrete class; both constructor arguments are resolved by parameter type
    // when it is requested.
    factory { StoreReviewAppStatsEventLogger(get(), get()) }
}

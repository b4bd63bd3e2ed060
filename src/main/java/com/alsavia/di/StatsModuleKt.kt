/*
 * Registers the stats tab configuration stack with Koin: a local data source, three interactors
 * and a screen view model. Each `get()` resolves a constructor argument by its inferred type from
 * whatever modules are loaded.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.stats.StatsTabConfigLocalDataSource
import com.quanelor.interactor.search.stats.GetDefaultStatsTabConfigInteractor
import com.quanelor.interactor.search.stats.GetListingAgentStatsTabConfigsInteractor
import com.quanelor.interactor.search.stats.GetStatsTabConfigsInteractor
import com.quanelor.interactor.search.stats.impl.GetDefaultStatsTabConfigInteractorImpl
import com.quanelor.interactor.search.stats.impl.GetListingAgentStatsTabConfigsInteractorImpl
import com.quanelor.interactor.search.stats.impl.GetStatsTabConfigsInteractorImpl
import com.quanelor.localdatasource.search.stats.StatsTabConfigLocalDataSourceImpl
import com.alsavia.ui.statistics.StatsTabConfigsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val statsModule = module {
    // `factory` builds a new instance on every resolution, so consumers never share one data
    // source object.
    factory<StatsTabConfigLocalDataSource> { StatsTabConfigLocalDataSourceImpl(get(), get()) }

    factory<GetStatsTabConfigsInteractor> { GetStatsTabConfigsInteractorImpl(get(), get(), get()) }
    factory<GetListingAgentStatsTabConfigsInteractor> { GetListingAgentStatsTabConfigsInteractorImpl(get(), get()) }
    factory<GetDefaultStatsTabConfigInteractor> { GetDefaultStatsTabConfigInteractorImpl(get()) }

    // `viewModel` ties the instance to the Android ViewModel lifecycle, so it survives
    // configuration changes.
    viewModel { StatsTabConfigsViewModel(get()) }
}

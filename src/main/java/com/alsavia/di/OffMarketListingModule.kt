/*
 * Registers Koin bindings for off-market listings: a service from its builder, a remote data
 * source, an interactor and two view models. Koin fills each get() from the constructor's
 * parameter type, so that type must be bound in some loaded module.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.listing.offmarket.offmarketlisting.OffMarketListingRemoteDataSource
import com.quanelor.interactor.listing.offmarket.offmarketlisting.GetOffMarketListingsInteractor
import com.quanelor.interactor.listing.offmarket.offmarketlisting.impl.GetOffMarketListingsInteractorImpl
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.OffMarketListingRemoteDataSourceImpl
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.OffMarketListingService
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.OffMarketListingServiceBuilder
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper.OffMarketListingRemoteEntityMapper
import com.alsavia.firebase.crash_reporting.CrashReportingHelper
import com.alsavia.ui.offmarketlisting.OffMarketListingInfoViewModel
import com.alsavia.ui.offmarketlisting.OffMarketMlsListingInfoViewModel

import kotlinx.coroutines.Dispatchers

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val offMarketListingModule = module {
    // Being a factory, this calls the builder again on every resolution rather than reusing one
    // service.
    factory<OffMarketListingService> { OffMarketListingServiceBuilder().getService() }
    factory<GetOffMarketListingsInteractor> { GetOffMarketListingsInteractorImpl(get()) }
    // The mapper and crash-reporting helper are built directly here, not resolved, so Koin cannot
    // swap them; Dispatchers.IO is the coroutine pool for blocking I/O.
    factory<OffMarketListingRemoteDataSource> {
        OffMarketListingRemoteDataSourceImpl(
            get(),
            OffMarketListingRemoteEntityMapper(),
            CrashReportingHelper(),
            Dispatchers.IO
        )
    }

    // viewModel ties each instance to its Android owner, so it survives configuration changes,
    // unlike the factory bindings above.
    viewModel { OffMarketListingInfoViewModel(get()) }
    viewModel { OffMarketMlsListingInfoViewModel(get()) }
}

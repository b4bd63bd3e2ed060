/*
 * Returns the days-on-market banner configuration straight from the local data source, with no
 * defaulting or caching of its own.
 */
package com.quanelor.interactor.listing.banner.impl

import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig
import com.quanelor.datasource.local.listing.banner.DaysOnMarketBannerConfigLocalDataSource
import com.quanelor.interactor.listing.banner.GetDaysOnMarketBannerConfigInteractor

class GetDaysOnMarketBannerConfigInteractorImpl(private val daysOnMarketBannerConfigLocalDataSource: DaysOnMarketBannerConfigLocalDataSource) :
    GetDaysOnMarketBannerConfigInteractor {
    override fun execute(): DaysOnMarketBannerConfig {
        // The result is non-null, as the declared return type requires.
        return daysOnMarketBannerConfigLocalDataSource.get()
    }
}

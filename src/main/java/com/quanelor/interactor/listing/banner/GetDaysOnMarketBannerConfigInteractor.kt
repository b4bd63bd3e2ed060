/*
 * Contract that returns the days-on-market banner configuration and takes no input.
 */
package com.quanelor.interactor.listing.banner

import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig

interface GetDaysOnMarketBannerConfigInteractor {
    fun execute(): DaysOnMarketBannerConfig
}

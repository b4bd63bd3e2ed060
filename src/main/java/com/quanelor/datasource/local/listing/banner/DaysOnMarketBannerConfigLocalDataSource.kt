package com.quanelor.datasource.local.listing.banner

import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig

/**
 * With nothing stored, get gives a config without a maximum day count.
 */
interface DaysOnMarketBannerConfigLocalDataSource {
   fun update(config: DaysOnMarketBannerConfig)
   fun get(): DaysOnMarketBannerConfig
   fun clear()
}

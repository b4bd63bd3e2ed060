package com.quanelor.datasource.local.listing.banner

import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig

/**
 * Null from get means no banner config is stored.
 */
interface DaysOnMarketBannerConfigLocalDataSource {
   fun update(config: DaysOnMarketBannerConfig)
   fun get(): DaysOnMarketBannerConfig?
   fun clear()
}

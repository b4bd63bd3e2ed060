/*
 * Persists an optional maximum day count for the days-on-market banner as a string in the shared
 * "appStateZ" preferences file. The update method writes the number, or calls clear when the count
 * is null. So a missing entry and a null count mean the same thing when get rebuilds the config.
 */
package com.quanelor.localdatasource.listing.banner

import android.content.Context
import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig
import com.quanelor.datasource.local.listing.banner.DaysOnMarketBannerConfigLocalDataSource

internal class DaysOnMarketBannerConfigLocalDataSourceImpl(
    private val context: Context
) : DaysOnMarketBannerConfigLocalDataSource {

    override fun get() = DaysOnMarketBannerConfig(
        maximumDayCount = getMaxDays()
    )

    /**
     * Returns null when the entry is absent, and toInt throws if the stored string isn't an
     * integer.
     */
    private fun getMaxDays(): Int? = context
        .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        .getString(DAYS_ON_MARKET_BANNER_MAXIMUM_DAYS, null)
        ?.toInt()

    override fun update(config: DaysOnMarketBannerConfig) {
        if (config.maximumDayCount != null) {
            with(
                context.getSharedPreferences(
                    SHARED_PREFS_NAME,
                    Context.MODE_PRIVATE
                ).edit()
            ) {
                putString(DAYS_ON_MARKET_BANNER_MAXIMUM_DAYS, config.maximumDayCount.toString())
                apply()
            }
        } else {
            clear()
        }
    }

    override fun clear() {
        (context.getSharedPreferences(
            SHARED_PREFS_NAME,
            Context.MODE_PRIVATE
        ).edit()).also {
            // Removes only this key, since "appStateZ" also holds other data sources' entries.
            it.remove(DAYS_ON_MARKET_BANNER_MAXIMUM_DAYS)
            it.apply()
        }
    }

    private companion object {
        const val SHARED_PREFS_NAME = "appStateZ"
        const val DAYS_ON_MARKET_BANNER_MAXIMUM_DAYS = "dom_banner_max_day"
    }
}

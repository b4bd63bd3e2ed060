package com.quanelor.data.listing.banner

/**
 * Days on market banner config
 * @param maximumDayCount Maximum count of days for banner appearance. Null or -1 to be up to always displaying the banner.
 */
class DaysOnMarketBannerConfig(
    val maximumDayCount: Int? = null
) {
    /**
     * Is banner available to be displayed according to the given number of days on market
     * @param nbDays Number of days on market to check if the banner can be displayed
     * @return true if the banner can appear, false otherwise.
     */
    fun isAvailable(nbDays: Int): Boolean =
        isUnlimited() || (isConfigAvailable() && maximumDayCount!! >= nbDays)

    /**
     * Is config found in the configuration instance
     * @return True if the config is found
     */
    fun isConfigAvailable(): Boolean = maximumDayCount != null && maximumDayCount >= 0

    /**
     * Is banner not limited in terms of age of listing
     * @return True not limited with age
     */
    private fun isUnlimited(): Boolean = maximumDayCount == null || maximumDayCount == -1
}

/*
 * Builds the history module config from the nested "d" map. In that map, "dm" gives the views
 * number, "diff" the difference percentage, "ol" the listing ids, and an inner "d" list the
 * history items. The percentage falls back to zero and both lists fall back to empty, so a sparse
 * map still yields a config.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.Color
import com.quanelor.data.listing.module.HistoryItem
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import java.math.BigDecimal

class HistoryConfigRemoteEntityMapper : BaseConfigMapper() {
    fun toHistoryConfig(config: Map<String, Any?>): ListingModuleConfig.HistoryConfig {
        // The nested map is read once and shared by the four data parsers.
        val data = getData(config)
        return ListingModuleConfig.HistoryConfig(
            getTitle(config),
            getModuleState(config),
            getAnalyticsKey(config),
            getViewsNumber(data),
            getDifferencePercentage(data),
            parseListingIds(data),
            parseHistory(data),
        )
    }

    private fun getData(config: Map<String, Any?>) =
        RemoteServiceUtil.getKeyValueAsMap("d", config) ?: emptyMap()

    private fun getViewsNumber(data: Map<String, Any?>): Int = RemoteServiceUtil.getKeyValueAsInt("dm", data)

    /**
     * A missing or unreadable percentage becomes BigDecimal.ZERO.
     */
    private fun getDifferencePercentage(data: Map<String, Any?>): BigDecimal = RemoteServiceUtil.getKeyValueAsBigDecimal("diff", data) ?: BigDecimal.ZERO

    /**
     * Each listing id is stringified, so numeric ids arrive as text.
     */
    private fun parseListingIds(data: Map<String, Any?>): List<String> = RemoteServiceUtil.getKeyValueAsList("ol", data)?.map { it.toString() } ?: emptyList()

    /**
     * The key "d" appears at three levels: the config's "d" is the data map, the data map's "d" is
     * the history list, and each item's "d" is its date. Items that are not maps are dropped. The
     * "p", "lbl" and "color" fields default to empty strings, and Color wraps the raw string.
     */
    private fun parseHistory(data: Map<String, Any?>): List<HistoryItem> =
        RemoteServiceUtil.getKeyValueAsList("d", data)?.mapNotNull { it as? Map<String, Any?> }?.map { historyObj ->
            HistoryItem(
                RemoteServiceUtil.getKeyValueAsDate("d", historyObj),
                RemoteServiceUtil.getKeyValueAsString("p", historyObj, ""),
                RemoteServiceUtil.getKeyValueAsString("lbl", historyObj, ""),
                Color(RemoteServiceUtil.getKeyValueAsString("color", historyObj, "")),
            )
        }
            ?: emptyList()
}

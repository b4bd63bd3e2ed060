/*
 * Maps a raw module map to an OffMarketConfig with the shared title, state and analytics key and a
 * url.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class OffMarketConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toOffMarketConfig(config: Map<String, Any?>): ListingModuleConfig.OffMarketConfig {
        // A missing "d" map becomes an empty map, so the url lookup still runs against a map.
        val data = RemoteServiceUtil.getKeyValueAsMap("d", config) ?: emptyMap()

        return ListingModuleConfig.OffMarketConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
            url = RemoteServiceUtil.getKeyValueAsString("url", data, ""),
        )
    }

}

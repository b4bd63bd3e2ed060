/*
 * Maps a raw module map to a WebConfig, reading the url and request headers from the nested map
 * under "d" alongside the shared title, state and analytics key.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class WebConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toWebViewConfig(config: Map<String, Any?>): ListingModuleConfig.WebConfig {
        val data = RemoteServiceUtil.getKeyValueAsMap("d", config) ?: emptyMap()

        // A null url becomes "", and each header value is turned into text with toString.
        return ListingModuleConfig.WebConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
            url = RemoteServiceUtil.getKeyValueAsString("url", data) ?: "",
            headers = (RemoteServiceUtil.getKeyValueAsMap("headers", data) ?: emptyMap()).mapValues { it.value.toString() },
        )
    }

}

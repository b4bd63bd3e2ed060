/*
 * Maps a raw module map to a TextConfig from the shared title, state and analytics key plus
 * content from the nested map under "d".
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class TextConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toTextConfig(config: Map<String, Any?>): ListingModuleConfig.TextConfig {
        val data = RemoteServiceUtil.getKeyValueAsMap("d", config) ?: emptyMap()

        // Label/value pairs come from list "c", using keys "k" and "v", and the count under "s"
        // fills moreLinkAfterCharCount.
        return ListingModuleConfig.TextConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
            data = RemoteServiceUtil.getKeyValueAsListLabelValue("c", data, "k", "v"),
            moreLinkAfterCharCount = RemoteServiceUtil.getKeyValueAsInt("s", data),
        )
    }

}

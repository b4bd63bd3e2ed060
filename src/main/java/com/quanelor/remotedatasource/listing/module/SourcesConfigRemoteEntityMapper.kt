/*
 * Maps a raw module map to a SourcesConfig with only the shared title, state and analytics key;
 * unlike its siblings it takes non-null map values.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig

class SourcesConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toSourcesConfig(config: Map<String, Any>): ListingModuleConfig.SourcesConfig {
        return ListingModuleConfig.SourcesConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
        )
    }

}

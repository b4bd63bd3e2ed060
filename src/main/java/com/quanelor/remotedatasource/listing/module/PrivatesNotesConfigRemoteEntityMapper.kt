/*
 * Maps a raw module map to a PrivatesNotesConfig holding only the shared title, state and
 * analytics key; no module-specific data is read.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig

class PrivatesNotesConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toPrivatesNotesConfig(config: Map<String, Any?>): ListingModuleConfig.PrivatesNotesConfig {
        return ListingModuleConfig.PrivatesNotesConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
        )
    }

}

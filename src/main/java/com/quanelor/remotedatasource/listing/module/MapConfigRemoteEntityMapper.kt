/*
 * Builds the map module config from the base fields alone: title, module state and analytics key,
 * with no other config entry read.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig

class MapConfigRemoteEntityMapper : BaseConfigMapper() {
    fun toMapConfig(config: Map<String, Any?>): ListingModuleConfig.MapConfig =
        ListingModuleConfig.MapConfig(getTitle(config), getModuleState(config), getAnalyticsKey(config))
}

/*
 * Maps a raw module map to an OpenHouseConfig, taking title, state and analytics key from the
 * base-mapper helpers and passing the open-house list to OpenHouseRemoteEntityMapper for
 * conversion.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.listing.openhouse.OpenHouseRemoteEntityMapper

class OpenHouseConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toOpenHouseConfig(config: Map<String, Any?>): ListingModuleConfig.OpenHouseConfig {
        //Open houses are read from the array under key d
        val openHouseMapper = OpenHouseRemoteEntityMapper()
        return ListingModuleConfig.OpenHouseConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
            openHouses = openHouseMapper.toOpenHouse(RemoteServiceUtil.toArray(config["d"])),
        )
    }

}

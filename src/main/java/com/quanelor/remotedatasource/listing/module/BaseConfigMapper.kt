/*
 * Provides the shared readers for the three fields every module config carries: "t" as title, "v"
 * as open or closed state, and "uid" as analytics key.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleState
import com.quanelor.remotedatasource.common.RemoteServiceUtil

abstract class BaseConfigMapper {
    /**
     * A missing title becomes the empty default, and orEmpty also turns a null result into an
     * empty string.
     */
    protected fun getTitle(config: Map<String, Any?>): String = RemoteServiceUtil.getKeyValueAsString("t", config, "").orEmpty()

    /**
     * A new state mapper is created on each call, so 1 gives always-open and any other int gives
     * closed.
     */
    protected fun getModuleState(config: Map<String, Any?>): ListingModuleState =
        ListingModuleStateMapper().toListingModuleState(RemoteServiceUtil.getKeyValueAsInt("v", config))

    protected fun getAnalyticsKey(config: Map<String, Any?>): String =
        RemoteServiceUtil.getKeyValueAsString("uid", config, "").orEmpty()
}

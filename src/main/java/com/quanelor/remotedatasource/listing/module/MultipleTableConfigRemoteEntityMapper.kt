/*
 * Builds a MultipleTableConfig from a raw module map, taking title, state and analytics key from
 * the base-mapper helpers and the tables from the list under key "d".
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.data.listing.module.TableItem
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class MultipleTableConfigRemoteEntityMapper : BaseConfigMapper() {

    fun toMultipleTableConfig(config: Map<String, Any?>): ListingModuleConfig.MultipleTableConfig {
        return ListingModuleConfig.MultipleTableConfig(
            title = getTitle(config),
            state = getModuleState(config),
            analyticsKey = getAnalyticsKey(config),
            tables = parseTableItems(config),
        )
    }

    private fun parseTableItems(config: Map<String, Any?>): List<TableItem> {
        // Non-map entries are filtered out before the unchecked cast. Each kept entry becomes a
        // table titled by "t", with rows from its own "d" list, keyed "k" and "v".
        return RemoteServiceUtil.toArray(config["d"])
            .filter { it is Map<*, *> }
            .map { it as Map<String, Any> }
            .map { entryItem ->
                TableItem(
                    title = RemoteServiceUtil.getKeyValueAsString("t", entryItem, ""),
                    rows = RemoteServiceUtil.getKeyValueAsListLabelValue("d", entryItem, "k", "v"),
                )
            }
    }

}

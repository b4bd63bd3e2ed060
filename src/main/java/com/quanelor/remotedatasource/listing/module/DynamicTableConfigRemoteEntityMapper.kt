/*
 * Builds the table module config from the nested "d" map. In that map, "c" holds the column
 * headers, "n" the row count, and each row sits under its own numbered key. Every header and cell
 * is turned into a string with toString.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.core.DataUtil
import com.quanelor.data.listing.module.DynamicTable
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class DynamicTableConfigRemoteEntityMapper : BaseConfigMapper() {
    fun toDynamicTableConfig(config: Map<String, Any?>): ListingModuleConfig.DynamicTableConfig =
        ListingModuleConfig.DynamicTableConfig(
            getTitle(config),
            getModuleState(config),
            getAnalyticsKey(config),
            parseDynamicTableData(getData(config)),
        )

    private fun getData(config: Map<String, Any?>) =
        RemoteServiceUtil.getKeyValueAsMap("d", config) ?: emptyMap()

    private fun parseDynamicTableData(data: Map<String, Any?>): DynamicTable = DynamicTable(parseHeaders(data), parseRows(data))

    private fun parseHeaders(data: Map<String, Any?>): List<String> =
        RemoteServiceUtil.getKeyValueAsList("c", data).orEmpty().map { it.toString() }

    private fun parseRows(data: Map<String, Any?>): List<List<String>> {
        // The count alone drives the loop. With n = 3 only r0, r1 and r2 are read, and any later
        // key is ignored; with n of 0 or less there are no rows.
        val rowsNumber = RemoteServiceUtil.getKeyValueAsInt("n", data)
        val rows = mutableListOf<List<String>>()
        // Each row is stored under its own key: "r0", "r1", ...
        for (i in 0 until rowsNumber) {
            val singleRowObjectsList = RemoteServiceUtil.getKeyValueAsList("r$i", data)
            // Rows for which DataUtil.isEmpty is true are skipped. For example, with n = 3 and r1
            // empty, the table holds two rows: r0 and r2.
            if (!DataUtil.isEmpty(singleRowObjectsList)) {
                rows.add(singleRowObjectsList.map { it.toString() })
            }
        }
        return rows
    }
}

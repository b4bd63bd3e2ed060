/*
 * Turns a loosely typed list of open house records into OpenHouse objects using RemoteServiceUtil
 * key lookups. Entries that are not maps, or whose start or end date lookup returns null, are
 * dropped.
 */
package com.quanelor.remotedatasource.listing.openhouse

import com.quanelor.data.listing.openhouse.OpenHouse
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class OpenHouseRemoteEntityMapper {

  /**
   * Output keeps input order minus skipped entries, and an empty input gives an empty list.
   */
  fun toOpenHouse(data: List<Any?>): List<OpenHouse> {
    return data.mapNotNull { openHouseData ->
      (openHouseData as? Map<*, *>)?.let { parseOpenHouseData(it) }
    }
  }

  private fun parseOpenHouseData(openHouseData: Map<*, *>): OpenHouse? {
    val dateFrom = RemoteServiceUtil.getKeyValueAsDateTime("dateFrom", openHouseData)
    val dateTo = RemoteServiceUtil.getKeyValueAsDateTime("dateTo", openHouseData)

    // Dates have no fallback, unlike the string fields below, so a record missing either one is
    // discarded.
    if (dateFrom == null || dateTo == null) {
      return null
    }

    // An absent type key yields "", which maps to EMPTY.
    val type = OpenHouseTypeRemoteEntityMapper()
        .toOpenHouseType(RemoteServiceUtil.getKeyValueAsString("type", openHouseData, ""))

    val id = RemoteServiceUtil.getKeyValueAsString("id", openHouseData, "")
    val title = RemoteServiceUtil.getKeyValueAsString("title", openHouseData, "")
    val url = RemoteServiceUtil.getKeyValueAsString("url", openHouseData, "")
    val comments = RemoteServiceUtil.getKeyValueAsString("comments", openHouseData, "")

    return OpenHouse(
      id = id,
      title = title,
      type = type,
      startTime = dateFrom,
      endTime = dateTo,
      virtualVisitUrl = url,
      comments = comments
    )
  }
}

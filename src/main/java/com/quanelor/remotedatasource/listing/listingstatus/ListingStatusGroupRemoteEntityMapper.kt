/*
 * Builds a ListingStatusGroup from one raw group map. The group code "n" is kept as the key and
 * resolved to a ListingStatusGroupType, "l" and "c" give the label and color, and "shareable"
 * falls back to false. mapStatuses flattens the nested "v" list into ListingStatus entries.
 */
package com.quanelor.remotedatasource.listing.listingstatus

import com.quanelor.data.Color
import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class ListingStatusGroupRemoteEntityMapper {

    fun toEntity(data: Map<String, Any>): ListingStatusGroup {
        // A missing "n" gives an empty key, which the type mapper turns into OTHER.
        val type = RemoteServiceUtil.getKeyValueAsString("n", data, "")
        val listingStatusGroupType = ListingStatusGroupTypeRemoteEntityMapper().toEntity(type)
        val label = RemoteServiceUtil.getKeyValueAsString("l", data, "")
        val colorString = RemoteServiceUtil.getKeyValueAsString("c", data, "")
        val color = Color(colorString)
        val shareable = RemoteServiceUtil.getKeyValueAsBoolean("shareable", data, false)

        val statuses = mapStatuses(data)
        return ListingStatusGroup(
            key = type,
            type = listingStatusGroupType,
            label = label,
            color = color,
            isShareable = shareable,
            statuses = statuses
        )
    }

    // Each map in the "v" list holds status ids mapped to their titles.
    private fun mapStatuses(data: Map<String, Any>): List<ListingStatus> {
        val statuses: MutableList<ListingStatus> = mutableListOf()

        RemoteServiceUtil.getKeyValueAsList("v", data)?.forEach {
            // Items in "v" that are not maps are skipped, and a missing "v" leaves the list empty.
            if (it is Map<*, *>) {
                // Every entry adds one status, so {"10": "New", "11": "Back"} adds two statuses in
                // the map's iteration order. A null title becomes the text "null" through
                // toString.
                for ((id, title) in it) {
                    statuses.add(
                        ListingStatus(
                            key = id.toString(),
                            label = title.toString()
                        )
                    )
                }
            }
        }

        return statuses
    }

}

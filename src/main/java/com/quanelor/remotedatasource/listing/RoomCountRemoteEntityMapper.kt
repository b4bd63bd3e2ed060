/*
 * Reads the room, bedroom and half-bathroom counts as integers and the bathroom count as a
 * BigDecimal, which keeps fractional values such as 2.5.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.RoomCount
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import java.math.BigDecimal

class RoomCountRemoteEntityMapper {

    fun toRoomCount(data: Map<String, Any?>): RoomCount {
        return RoomCount(
            room = RemoteServiceUtil.getKeyValueAsInt("nbr", data),
            bedroom = RemoteServiceUtil.getKeyValueAsInt("nbbd", data),
            bathroom = RemoteServiceUtil.getKeyValueAsBigDecimal("nbb", data) ?: BigDecimal.ZERO,
            halfBathroom = RemoteServiceUtil.getKeyValueAsInt("nbhb", data)
        )
    }

}

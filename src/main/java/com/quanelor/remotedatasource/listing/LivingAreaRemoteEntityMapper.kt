/*
 * Copies the "la", "lan" and "laum" values of a listing record into a LivingArea as strings, with
 * no parsing or unit conversion; any absent key becomes an empty string.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.LivingArea
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class LivingAreaRemoteEntityMapper {

    fun toLivingArea(data: Map<String, Any?>): LivingArea {
        val value = RemoteServiceUtil.getKeyValueAsString("la", data, "")
        val measurement = RemoteServiceUtil.getKeyValueAsString("lan", data, "")
        val units = RemoteServiceUtil.getKeyValueAsString("laum", data, "")
        return LivingArea(area = value,
                         number = measurement,
                         unit = units)
    }

}

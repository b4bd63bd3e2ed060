/*
 * Converts an ImportantDate to and from the compact single-letter JSON form sent to the remote
 * service. Both directions look up their field names in the shared DataKey enum, so reading and
 * writing stay in step. Reading takes an already parsed map, and writing builds a fresh JSONObject
 * on each call.
 */
package com.quanelor.remotedatasource.contact

import com.quanelor.data.BinaryValue
import com.quanelor.data.importantdate.ImportantDate
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import org.json.JSONObject

class ImportantDateMapper {

    fun fromJSON(content: Any): ImportantDate {
        // This cast is unchecked: content must be a Map, or it throws ClassCastException.
        val map = content as Map<*, *>
        // Both notification flags pass false as the default argument when they are read.
        return ImportantDate(
            typeId = RemoteServiceUtil.getKeyValueAsInt(DataKey.TYPE_ID.key, map),
            date = RemoteServiceUtil.getKeyValueAsDate(DataKey.DATE.key, map),
            isNotificationActive = RemoteServiceUtil.getKeyValueAsBoolean(
                DataKey.IS_NOTIFICATION_ACTIVE.key,
                map,
                false
            ),
            isNotificationRepeated = RemoteServiceUtil.getKeyValueAsBoolean(
                DataKey.IS_NOTIFICATION_REPEATED.key,
                map,
                false
            ),
        )
    }

    fun toJSON(importantDate: ImportantDate): JSONObject {
        val importantDateObject = JSONObject()
        importantDateObject.put(DataKey.TYPE_ID.key, importantDate.typeId)
        // A null date is written as an empty string rather than left out.
        importantDateObject.put(DataKey.DATE.key, importantDate.date?.let { RemoteServiceUtil.formatDate(it) } ?: "")
        importantDateObject.put(DataKey.IS_NOTIFICATION_ACTIVE.key, BinaryValue.fromBoolean(importantDate.isNotificationActive).key)
        importantDateObject.put(DataKey.IS_NOTIFICATION_REPEATED.key, BinaryValue.fromBoolean(importantDate.isNotificationRepeated).key)
        return importantDateObject
    }

    enum class DataKey(val key: String) {
        DATE("d"),
        TYPE_ID("t"),
        IS_NOTIFICATION_ACTIVE("n"),
        IS_NOTIFICATION_REPEATED("a")
    }
}

/*
 * Maps phone numbers to and from the server's key/value format and translates phone types through
 * short string keys.
 */
package com.quanelor.remotedatasource.common.mapper

import com.quanelor.data.phone.PhoneNumber
import com.quanelor.data.phone.PhoneType
import com.quanelor.data.phone.PhoneType.Cellular
import com.quanelor.data.phone.PhoneType.Fax
import com.quanelor.data.phone.PhoneType.Office
import com.quanelor.data.phone.PhoneType.Other
import com.quanelor.data.phone.PhoneType.Residential

import org.json.JSONObject

class PhoneNumberRemoteEntityMapper {

    /**
     * The id is written only when isForUpdate is true, so new numbers are sent without one.
     */
    fun toJson(phoneNumber: PhoneNumber, isForUpdate: Boolean): JSONObject {
        return JSONObject().apply {
            if (isForUpdate) {
                put("id", phoneNumber.id)
            }
            put("val", phoneNumber.phoneNumber)
            put("ext", phoneNumber.extension)
            put("type", getPhoneTypeKey(phoneNumber.phoneType))
        }
    }

    /**
     * Any absent or null field becomes "". isEditable is true only when ed prints exactly as "1",
     * so a numeric 1.0 or a boolean true reads as false.
     */
    fun toEntity(data: Map<String, Any?>): PhoneNumber {
        val typeKey = data["type"]?.toString() ?: ""
        return PhoneNumber(
            phoneType = getPhoneTypeEntity(typeKey),
            id = data["id"]?.toString() ?: "",
            phoneNumber = data["val"]?.toString() ?: "",
            extension = data["ext"]?.toString() ?: "",
            label = data["label"]?.toString() ?: "",
            isEditable = data["ed"]?.toString() == "1"
        )
    }

    /**
     * The when has no else and compiles only because it covers every PhoneType subtype, so adding
     * a subtype forces a new key here.
     */
    private fun getPhoneTypeKey(phoneType: PhoneType): String {
        return when (phoneType) {
            is Office -> "off"
            is Cellular -> "cell"
            is Fax -> "fax"
            is Residential -> "res"
            is Other -> "oth"
        }
    }

    /**
     * "oth", empty keys and any unrecognised key all map to Other, so an unknown type from the
     * server is kept instead of rejected.
     */
    fun getPhoneTypeEntity(key: String): PhoneType {
        return when (key) {
            "off" -> Office()
            "cell" -> Cellular()
            "fax" -> Fax()
            "res" -> Residential()
            else -> { Other() }
        }
    }
}

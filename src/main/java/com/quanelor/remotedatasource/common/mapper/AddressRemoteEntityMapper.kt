/*
 * Converts addresses between a parsed response map and a JSON request body, using short field keys
 * in both directions.
 */
package com.quanelor.remotedatasource.common.mapper

import com.quanelor.data.address.Address
import com.quanelor.remotedatasource.common.RemoteServiceUtil

import org.json.JSONObject

class AddressRemoteEntityMapper {

    /**
     * Reads each field by its short key and passes "" as the third argument to every string lookup
     * and false to the ed lookup.
     */
    fun toAddress(data: Map<String, Any>): Address {
        val streetNumber = RemoteServiceUtil.getKeyValueAsString("num", data, "")
        val streetName = RemoteServiceUtil.getKeyValueAsString("stn", data, "")
        val streetUnit = RemoteServiceUtil.getKeyValueAsString("unit", data, "")
        val city = RemoteServiceUtil.getKeyValueAsString("ct", data, "")
        val area = RemoteServiceUtil.getKeyValueAsString("sub", data, "")
        val province = RemoteServiceUtil.getKeyValueAsString("st", data, "")
        val country = RemoteServiceUtil.getKeyValueAsString("co", data, "")
        val postalCode = RemoteServiceUtil.getKeyValueAsString("zp", data, "")
        val isAddressPartOfElectricianPackage = RemoteServiceUtil.getKeyValueAsBoolean("ed", data, false)
        // The arguments are positional, so their order must match the parameter order of Address's
        // constructor.
        return Address(
            streetNumber,
            streetName,
            streetUnit,
            city,
            area,
            province,
            country,
            postalCode,
            isAddressPartOfElectricianPackage,
        )
    }

    /**
     * Writes the same keys that toAddress reads, except ed, so the electrician-package flag is
     * never sent.
     */
    fun toJson(address: Address): JSONObject {
        return JSONObject().apply {
            put("num", address.streetNumber)
            put("stn", address.streetName)
            put("unit", address.streetUnit)
            put("ct", address.city)
            put("sub", address.area)
            put("st", address.province)
            put("co", address.country)
            put("zp", address.postalCode)
        }
    }
}

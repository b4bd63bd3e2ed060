/*
 * Gson-mapped device description whose fields all default to empty strings; timeStamp is mutable
 * and serialized under "n".
 */
package com.quanelor.remotedatasource.entities.common

import com.google.gson.annotations.SerializedName

data class DeviceInfoRemoteEntity(
    @SerializedName("model")
    val model: String = "",

    @SerializedName("udid")
    val udid: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("n")
    var timeStamp: String = "",
)

package com.quanelor.remotedatasource.entities.common

import com.google.gson.annotations.SerializedName

/**
 * Caller info sent with remote requests.
 *
 * Subproperties structure:
 * - token : String, the caller token;
 * - appId : String, the application id;
 * - version : String, the application version;
 * - proto : String, the protocol version;
 * - os : String, the operating system of the device;
 * - hardware : String, a short description of the user hardware.
 *
 * Consumers send their own token (if any), agents always send the token "1234".
 */
sealed class CallerInfoRemoteEntity private constructor(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("appId")
    val appId: String = "",

    @SerializedName("version")
    val version: String = "",

    @SerializedName("proto")
    val proto: String = "",

    @SerializedName("os")
    val os: String = "",

    @SerializedName("hardware")
    val hardware: String = "",
) {

    /**
     * Token is optional here and serialized as null when absent.
     */
    class ConsumerCallerInfo(
        token: String? = null,
        appId: String,
        version: String,
        proto: String,
        os: String,
        hardware: String,
    ) :
        CallerInfoRemoteEntity(token, appId, version, proto, os, hardware)

    /**
     * Agents never choose a token; the superclass always receives the fixed value "1234", matching
     * the class comment.
     */
    class AgentCallerInfo(
        appId: String,
        version: String,
        proto: String,
        os: String,
        hardware: String,
    ) :
        CallerInfoRemoteEntity("1234", appId, version, proto, os, hardware)
}

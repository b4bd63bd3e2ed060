/*
 * Request payload that Gson serializes as a JSON object whose single key, getVersionChange, holds
 * the version and listing ids.
 */
package com.quanelor.remotedatasource.version.service

import com.google.gson.annotations.SerializedName

internal data class GetVersionChangeRequest(
    @SerializedName("getVersionChange")
    val request: Body
) {

    @Suppress("unused")
    data class Body(
        @SerializedName("version")
        val version: String = "",
        @SerializedName("listingIds")
        val listingIds: List<String> = listOf()
    )
}

/*
 * Response shape read from the service. The payload sits under the getVersionChangeResponse key,
 * and Body holds the new version, board id, listing id map, message and two clear flags.
 */
package com.quanelor.remotedatasource.version.service

import com.google.gson.annotations.SerializedName

internal data class GetVersionChangeResponse(
    @SerializedName("getVersionChangeResponse")
    val body: Body
) {

    @Suppress("unused")
    data class Body(
        @SerializedName("newVersion")
        val newVersion: String = "",
        @SerializedName("newBoardId")
        val newBoardId: String = "",
        @SerializedName("listingIds")
        val listingIds: Map<String, String> = mapOf(),
        @SerializedName("message")
        val message: String = "",
        @SerializedName("FLUSH_LISTINGS")
        val mustClearListings: Boolean = false,
        @SerializedName("FLUSH_SAVED_SEARCHES")
        val mustClearSavedSearches: Boolean = false
    )
}

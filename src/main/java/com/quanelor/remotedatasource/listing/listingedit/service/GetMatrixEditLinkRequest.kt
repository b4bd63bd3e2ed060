/*
 * Gson request body for the edit-link call, nesting the listing id under getListingEditLink.
 */
package com.quanelor.remotedatasource.listing.listingedit.service

import com.google.gson.annotations.SerializedName

data class GetMatrixEditLinkRequest(
    @SerializedName("getListingEditLink")
    val request: Body = Body()
) {
    data class Body(
        @SerializedName("listingId")
        val listingId: String = ""
    )
}

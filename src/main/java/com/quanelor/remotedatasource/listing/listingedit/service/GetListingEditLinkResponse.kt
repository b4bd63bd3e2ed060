/*
 * Gson model for the edit-link reply, where an outer wrapper holds a body whose listingEditLink
 * carries an external id plus desktop and mobile URLs.
 */
package com.quanelor.remotedatasource.listing.listingedit.service

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and absent JSON
 * objects or fields stay at these empty defaults.
 */
class GetListingEditLinkResponse(
    @SerializedName("getListingEditLinkResponse")
    val body: Body = Body()
) {
    data class Body(
        @SerializedName("listingEditLink")
        val listingEditLink: ListingEditLink = ListingEditLink()
    ) {
        data class ListingEditLink(
            @SerializedName("externalId")
            val externalId: String = "",
            @SerializedName("desktopUrl")
            val desktopUrl: String = "",
            @SerializedName("mobileUrl")
            val mobileUrl: String = ""
        )
    }
}

package com.quanelor.data.listing.listingcategory

import java.io.Serializable

/**
 * Listing categories keys as they are used by server-side
 * @param value Listing category value as it should appear on the server side
 */
data class ListingCategoryKey(
    val value: String = ""
): Serializable

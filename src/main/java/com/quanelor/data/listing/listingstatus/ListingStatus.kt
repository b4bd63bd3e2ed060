package com.quanelor.data.listing.listingstatus

import java.io.Serializable

/**
 * Listing Status
 * @param key: Value that identify the status in the server-side service
 * @param label: Status label.
 */
data class ListingStatus(
    val key: String = "",
    val label: String = ""
) : Serializable {

    /**
     * Determines if key and label are blank.
     */
    fun isEmpty(): Boolean = key.isBlank() && label.isBlank()
}

package com.quanelor.data.listing.listingstatus

import com.quanelor.data.Color
import java.io.Serializable

/**
 * Listing Status Group
 * @param key: Value that identify the group in the server-side service
 * @param type: Listing status group type represent fixed categories of status.
 * Contains one of the defined values [com.quanelor.data.listing.listingstatus.ListingStatusGroupType].
 * @param label: Status group label.
 * @param color: Color of the status group used for the displaying of the status part to the user.
 * @param isShareable: Shareable status indicates if a listing should be shareable or not.
 * @param statuses: List of statuses that belongs to the status group.
 */
data class ListingStatusGroup(
    val key: String = "",
    val type: ListingStatusGroupType = ListingStatusGroupType.OTHER,
    val label: String = "",
    val color: Color = Color("000000"),
    val isShareable: Boolean = false,
    val statuses: List<ListingStatus> = listOf()
) : Serializable {

    /**
     * Is status group blank
     * @return True if the status group is blank
     */
    fun isEmpty(): Boolean = key.isBlank() && label.isBlank() && statuses.isEmpty()
}

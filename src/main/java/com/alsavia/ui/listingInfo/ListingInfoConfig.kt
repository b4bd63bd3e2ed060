package com.alsavia.ui.listingInfo

import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.search.SearchMode

import java.io.Serializable

/**
 * Config for the [ListingInfoFragment] the ListingInfo fragment is called by several different places,
 * so we need to add info to some places only.
 *
 * @property contactId If this is set the listing caller is on the context of a contact.
 * @property listingId The listing id.
 * @property listingIds The list of listing ids on the context of the caller, as in search results.
 * @property favoriteStatusType The favorite status type.
 * @property favoriteUnreadIds The list of unread favorite listing ids.
 * @property isFromRentalSearchOnly True when the listing comes from a rental only search.
 */
data class ListingInfoConfig(
    val searchMode: SearchMode,
    val listingId: String,
    val listingIds: List<String>?,
    val contactId: String?,
    val favoriteStatusType: FavoriteStatusType?,
    val favoriteUnreadIds: List<String>?,
    val isFromRentalSearchOnly: Boolean
) : Serializable

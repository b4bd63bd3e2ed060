/*
 * Declares the contract for reading a listing's favorite status and for marking listings as read,
 * with results delivered through success and error lambdas.
 */
package com.alsavia.repository

import com.quanelor.data.FetchDataError
import com.quanelor.data.listing.FavoriteStatusType

interface FavoriteRepository {
    /**
     * contactId may be null, and success may receive a null status.
     */
    fun getFavoritesStatus(
        listingId: String,
        contactId: String?,
        success: (FavoriteStatusType?) -> Unit,
        error: (FetchDataError) -> Unit
    )

    fun markFavoriteAsRead(
        listingIds: List<String>,
        contactId: String,
        pFavoriteStatusType: FavoriteStatusType,
        success: () -> Unit,
        error: (FetchDataError) -> Unit
    )
}

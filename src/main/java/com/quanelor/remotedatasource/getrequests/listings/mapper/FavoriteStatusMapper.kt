/*
 * Maps a status key string to FavoriteStatusType; any unlisted key, including an empty one, falls
 * back to FAVORITE.
 */
package com.quanelor.remotedatasource.getrequests.listings.mapper

import com.quanelor.data.listing.FavoriteStatusType

class FavoriteStatusMapper {

    fun toModel(key: String) = when(key) {
        "4" -> FavoriteStatusType.REJECTED
        "5" -> FavoriteStatusType.FAVORITE
        "6" -> FavoriteStatusType.POSSIBILITY
        "7" -> FavoriteStatusType.SUGGESTED
        else -> FavoriteStatusType.FAVORITE
    }
}

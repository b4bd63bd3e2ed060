/*
 * Holds two lists of listing ids, both empty by default.
 */
package com.quanelor.data.listing

data class FavoriteListingIds (
    val favoritesIds: List<String> = emptyList(),
    val unreadFavoritesIds: List<String> =  emptyList()
)

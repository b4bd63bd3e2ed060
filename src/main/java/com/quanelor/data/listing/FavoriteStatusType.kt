/*
 * Enumerates four statuses a listing can carry as a favorite.
 */
package com.quanelor.data.listing

enum class FavoriteStatusType {
    REJECTED,
    FAVORITE,
    POSSIBILITY,
    SUGGESTED
}

/*
 * Converts FavoriteStatusType to and from its numeric string key; key and fromKey are inverses for
 * all four values. fromKey ignores its receiver, so any instance can be used to call it.
 */
@file:JvmName("FavoriteStatusTypeExtensionFunctionsKt")

package com.alsavia.ui.common.extensionfunctions

import com.quanelor.data.listing.FavoriteStatusType

fun FavoriteStatusType.fromKey(key: String): FavoriteStatusType {
    return when(key) {
        4.toString() -> FavoriteStatusType.REJECTED
        7.toString() -> FavoriteStatusType.SUGGESTED
        6.toString() -> FavoriteStatusType.POSSIBILITY
        // Both "5" and any unlisted key, e.g. "9", map to FAVORITE.
        5.toString() -> FavoriteStatusType.FAVORITE
        else -> FavoriteStatusType.FAVORITE
    }
}

val FavoriteStatusType.key: String get() = when(this) {
    FavoriteStatusType.REJECTED -> 4.toString()
    FavoriteStatusType.SUGGESTED -> 7.toString()
    FavoriteStatusType.POSSIBILITY -> 6.toString()
    FavoriteStatusType.FAVORITE -> 5.toString()
}

/*
 * Turns a sort-filter key string into the matching ListingSortFilterType, and falls back to Other
 * carrying the raw key when no known type's key matches.
 */
package com.quanelor.remotedatasource.sortfilter

import com.quanelor.data.sortfilter.ListingSortFilterType

class ListingSortFilterTypeRemoteDataSourceMapper {
    fun fromKey(key: String): ListingSortFilterType {
        // Each branch builds a new instance just to read its key, and the first equal key wins, so
        // two types sharing a key would resolve to the earlier branch.
        return when (key) {
            ListingSortFilterType.Price().key -> ListingSortFilterType.Price()
            ListingSortFilterType.Address().key -> ListingSortFilterType.Address()
            ListingSortFilterType.LivingArea().key -> ListingSortFilterType.LivingArea()
            ListingSortFilterType.StatusChangeDate().key -> ListingSortFilterType.StatusChangeDate()
            ListingSortFilterType.ListingDate().key -> ListingSortFilterType.ListingDate()
            ListingSortFilterType.Distance().key -> ListingSortFilterType.Distance()
            else -> ListingSortFilterType.Other(key)
        }
    }
}

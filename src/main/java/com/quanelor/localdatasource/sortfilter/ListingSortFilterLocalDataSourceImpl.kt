/*
 * Keeps the default sort filter and its direction for each search mode in a private
 * SharedPreferences file, as two string entries whose names end with the mode's name. update
 * writes the type key and the direction key. get reads both back and maps them to objects through
 * getSortFilterFromKey and getDirectionFromKey.
 */
package com.quanelor.localdatasource.sortfilter

import android.content.Context

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.data.sortfilter.ListingSortFilterDirection
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource

class ListingSortFilterLocalDataSourceImpl(
    private val context: Context
) : ListingSortFilterLocalDataSource {

    companion object {
        private const val DEFAULT_SORT_FILTER_KEY = "map_search_default_sort_filter"
        private const val DEFAULT_SORT_FILTER_DIRECTION_KEY = "map_search_default_sort_filter_direction"
    }

    override fun get(searchMode: SearchMode): ListingSortFilter? {
        val preferences = context.getSharedPreferences("defaultListingsSortFilters", Context.MODE_PRIVATE)
        // Both entries must exist; if either one is missing, the method returns null instead of a
        // partial filter.
        val sortFilterKey = preferences.getString(getSortFilterKey(searchMode), null) ?: return null
        val sortFilterDirectionKey = preferences.getString(getSortFilterDirectionKey(searchMode), null) ?: return null
        val sortFilterType = getSortFilterFromKey(sortFilterKey)
        val sortFilterDirection = getDirectionFromKey(sortFilterDirectionKey)
        return ListingSortFilter(
            sortFilterType = sortFilterType,
            direction = sortFilterDirection
        )
    }

    /**
     * An unrecognised stored key is read back as Other(key). Keys
     * are compared against each type's default key, and the result is the default-constructed
     * type.
     */
    private fun getSortFilterFromKey(key: String): ListingSortFilterType {
        return when (key) {
            ListingSortFilterType.Price().key -> ListingSortFilterType.Price()
            ListingSortFilterType.Address().key -> ListingSortFilterType.Address()
            ListingSortFilterType.LivingArea().key -> ListingSortFilterType.LivingArea()
            ListingSortFilterType.StatusChangeDate().key -> ListingSortFilterType.StatusChangeDate()
            ListingSortFilterType.Distance().key -> ListingSortFilterType.Distance()
            ListingSortFilterType.ListingDate().key -> ListingSortFilterType.ListingDate()
            else -> ListingSortFilterType.Other(key)
        }
    }

    /**
     * Only the Descending default key reads back as Descending; any other stored text, including
     * an unknown one, reads as Ascending.
     */
    private fun getDirectionFromKey(key: String): ListingSortFilterDirection {
        return when (key) {
            ListingSortFilterDirection.Descending().key -> ListingSortFilterDirection.Descending()
            else -> ListingSortFilterDirection.Ascending()
        }
    }

    /**
     * Both entries are written in one edit, so the pair that get needs is stored together.
     */
    override fun update(searchMode: SearchMode, listingSortFilter: ListingSortFilter) {
        val editor = context.getSharedPreferences("defaultListingsSortFilters", Context.MODE_PRIVATE).edit()
        editor.putString(getSortFilterKey(searchMode), listingSortFilter.sortFilterType.key)
        editor.putString(getSortFilterDirectionKey(searchMode), listingSortFilter.direction.key)
        editor.apply()
    }

    override fun clean() {
        val editor = context.getSharedPreferences("defaultListingsSortFilters", Context.MODE_PRIVATE).edit()
        // Entries are named per mode, so cleaning walks every SearchMode value and removes both of
        // its entries, leaving other entries in the file in place.
        SearchMode.values().forEach {
            editor.remove(getSortFilterKey(it))
            editor.remove(getSortFilterDirectionKey(it))
        }
        editor.apply()
    }

    /**
     * Appending the mode's enum name gives each mode its own pair of entries; renaming an enum
     * constant would orphan values stored under the old name.
     */
    private fun getSortFilterKey(pSearchMode: SearchMode): String = DEFAULT_SORT_FILTER_KEY + "_" + pSearchMode.name
    private fun getSortFilterDirectionKey(pSearchMode: SearchMode): String = DEFAULT_SORT_FILTER_DIRECTION_KEY + "_" + pSearchMode.name
}

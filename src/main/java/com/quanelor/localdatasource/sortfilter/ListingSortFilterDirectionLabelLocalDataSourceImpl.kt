/*
 * Stores the display text for the ascending and descending direction of each sort-filter type in a
 * private SharedPreferences file, with one entry per type and direction. Reads build a label
 * object that pairs a fresh direction instance with the stored text, and update writes both
 * directions of a type in one edit so they are saved together.
 */
package com.quanelor.localdatasource.sortfilter

import android.content.Context

import com.quanelor.data.sortfilter.ListingSortFilterDirection
import com.quanelor.data.sortfilter.ListingSortFilterDirectionLabel
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource

class ListingSortFilterDirectionLabelLocalDataSourceImpl(
    private val context: Context
) : ListingSortFilterDirectionLabelLocalDataSource {

    companion object {
        private const val LISTING_SORT_FILTER_DIRECTIONS_NAME = "listingSortFilterDirections"

        private const val DESCENDING = "desc"
        private const val ASCENDING = "asc"
    }

    /**
     * The entry key is the type's key plus a direction suffix, so a type keyed "price" reads
     * "price_asc"; a missing entry yields a label whose text is empty rather than null.
     */
    override fun getAscendingLabel(listingSortFilterType: ListingSortFilterType): ListingSortFilterDirectionLabel {
        val label = context.getSharedPreferences(LISTING_SORT_FILTER_DIRECTIONS_NAME, Context.MODE_PRIVATE)
            .getString(listingSortFilterType.key + "_$ASCENDING", null) ?: ""
        return ListingSortFilterDirectionLabel(
            listingSortFilterDirection = ListingSortFilterDirection.Ascending(),
            label = label
        )
    }

    override fun getDescendingLabel(listingSortFilterType: ListingSortFilterType): ListingSortFilterDirectionLabel {
        val label = context.getSharedPreferences(LISTING_SORT_FILTER_DIRECTIONS_NAME, Context.MODE_PRIVATE)
            .getString(listingSortFilterType.key + "_$DESCENDING", null) ?: ""
        return ListingSortFilterDirectionLabel(
            listingSortFilterDirection = ListingSortFilterDirection.Descending(),
            label = label
        )
    }

    /**
     * Writes both texts under the same keys the two getters read, in a single edit applied
     * asynchronously.
     */
    override fun update(
        listingSortFilterType: ListingSortFilterType,
        ascendingLabel: ListingSortFilterDirectionLabel,
        descendingLabel: ListingSortFilterDirectionLabel
    ) {
        val editor = context.getSharedPreferences(LISTING_SORT_FILTER_DIRECTIONS_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(listingSortFilterType.key + "_$ASCENDING", ascendingLabel.label)
        editor.putString(listingSortFilterType.key + "_$DESCENDING", descendingLabel.label)
        editor.apply()
    }

    /**
     * Clears every entry in this preferences file, not only those of one type.
     */
    override fun clean() {
        val editor = context.getSharedPreferences(LISTING_SORT_FILTER_DIRECTIONS_NAME, Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
    }
}

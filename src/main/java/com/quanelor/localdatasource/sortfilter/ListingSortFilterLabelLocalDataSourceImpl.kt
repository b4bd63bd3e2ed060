/*
 * Persists the list of sort-filter labels as one JSON array of strings in a private
 * SharedPreferences file. Each label is flattened by getSerializableList into a semicolon-joined
 * record and rebuilt by deserializeList. deserializeList maps the first field back to a type
 * through fromPrettyName and takes the key and the text from the other fields. get reads and
 * decodes the whole list, then returns the first label whose type equals the requested one.
 */
package com.quanelor.localdatasource.sortfilter

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.sortfilter.ListingSortFilterLabel
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource

class ListingSortFilterLabelLocalDataSourceImpl(
    private val context: Context
) : ListingSortFilterLabelLocalDataSource {

    companion object {
        private const val SORT_FILTERS_KEY = "listing_sort_filter_labels"

        private const val PRETTY_NAME_PRICE = "Price"
        private const val PRETTY_NAME_ADDRESS = "Address"
        private const val PRETTY_NAME_LIVING_AREA = "LivingArea"
        private const val PRETTY_NAME_STATUS_CHANGE_DATE = "StatusChangeDate"
        private const val PRETTY_NAME_LISTING_DATE = "ListingDate"
        private const val PRETTY_NAME_DISTANCE = "Distance"
        private const val PRETTY_NAME_OTHER = "Other"
    }

    override fun get(listingSortFilterType: ListingSortFilterType): ListingSortFilterLabel? {
        // Type equality decides the match, so null comes back when nothing is stored or no entry
        // matches.
        return getAll().find { it.pListingSortFilterType == listingSortFilterType }
    }

    override fun getAll(): List<ListingSortFilterLabel> {
        val serializedString = context.getSharedPreferences("listingSortFilters", Context.MODE_PRIVATE)
            .getString(SORT_FILTERS_KEY, null)
            ?: return emptyList()
        // Gson needs the TypeToken to keep the List<String> element type that erasure would
        // otherwise drop.
        val type = object : TypeToken<List<String>>() {}.type
        val serializedList: List<String> = Gson().fromJson(serializedString, type)
        return deserializeList(serializedList)
    }

    /**
     * update replaces the whole stored list, so labels not passed in are gone after the call.
     */
    override fun update(sortFilterLabels: List<ListingSortFilterLabel>) {
        Gson().toJson(getSerializableList(sortFilterLabels))?.let {
            val editor = context.getSharedPreferences("listingSortFilters", Context.MODE_PRIVATE).edit()
            editor.putString(SORT_FILTERS_KEY, it)
            editor.apply()
        }
    }

    // Each label is stored as "prettyName;key;label".
    private fun getSerializableList(sortFilterLabels: List<ListingSortFilterLabel>): List<String> {
        return sortFilterLabels.map { sortFilterLabel ->
            "${getPrettyName(sortFilterLabel.pListingSortFilterType)};${sortFilterLabel.pListingSortFilterType.key};${sortFilterLabel.label}"
        }
    }

    /**
     * The Other case appends its key so that records of different Other types stay distinct; key
     * "beds" gives "Otherbeds" and the record "Otherbeds;beds;Beds".
     */
    private fun getPrettyName(sortFilterTypeLabel: ListingSortFilterType): String {
        return when (sortFilterTypeLabel) {
            is ListingSortFilterType.Price -> PRETTY_NAME_PRICE
            is ListingSortFilterType.Address -> PRETTY_NAME_ADDRESS
            is ListingSortFilterType.LivingArea -> PRETTY_NAME_LIVING_AREA
            is ListingSortFilterType.StatusChangeDate -> PRETTY_NAME_STATUS_CHANGE_DATE
            is ListingSortFilterType.ListingDate -> PRETTY_NAME_LISTING_DATE
            is ListingSortFilterType.Distance -> PRETTY_NAME_DISTANCE
            is ListingSortFilterType.Other -> PRETTY_NAME_OTHER + sortFilterTypeLabel.key
        }
    }

    private fun deserializeList(serialzedList: List<String>): List<ListingSortFilterLabel> {
        return serialzedList.map { serializedListingSortFilterLabel ->
            serializedListingSortFilterLabel.split(";")
                .let { listingSortFilterLabelDeserialized ->
                    ListingSortFilterLabel(
                        pListingSortFilterType = fromPrettyName(
                            prettyName = listingSortFilterLabelDeserialized[0],
                            key = listingSortFilterLabelDeserialized[1]
                        ),
                        label = listingSortFilterLabelDeserialized[2]
                    )
                }
        }
    }

    /**
     * Only exact pretty names match, so "Otherbeds" falls through to else and, like any unknown
     * name, becomes Other with the stored key; each type is rebuilt with the key it was saved
     * with.
     */
    private fun fromPrettyName(prettyName: String, key: String): ListingSortFilterType {
        return when (prettyName) {
            PRETTY_NAME_PRICE -> ListingSortFilterType.Price(key)
            PRETTY_NAME_ADDRESS -> ListingSortFilterType.Address(key)
            PRETTY_NAME_LIVING_AREA -> ListingSortFilterType.LivingArea(key)
            PRETTY_NAME_STATUS_CHANGE_DATE -> ListingSortFilterType.StatusChangeDate(key)
            PRETTY_NAME_LISTING_DATE -> ListingSortFilterType.ListingDate(key)
            PRETTY_NAME_DISTANCE -> ListingSortFilterType.Distance(key)
            else -> ListingSortFilterType.Other(key)
        }
    }

    override fun clean() {
        val editor = context.getSharedPreferences("listingSortFilters", Context.MODE_PRIVATE).edit()
        // Only the list entry is removed, and any other entries in the file stay.
        editor.remove(SORT_FILTERS_KEY)
        editor.apply()
    }
}

package com.quanelor.datasource.local.sortfilter

import com.quanelor.data.sortfilter.ListingSortFilterLabel
import com.quanelor.data.sortfilter.ListingSortFilterType

/**
 * Stores sort filter labels; get looks one up by its sort filter type.
 */
interface ListingSortFilterLabelLocalDataSource {

    fun update(sortFilterLabels: List<ListingSortFilterLabel>)
    fun clean()
    /**
     * Null when no label is stored for the requested type.
     */
    fun get(listingSortFilterType: ListingSortFilterType): ListingSortFilterLabel?
    fun getAll(): List<ListingSortFilterLabel>
}

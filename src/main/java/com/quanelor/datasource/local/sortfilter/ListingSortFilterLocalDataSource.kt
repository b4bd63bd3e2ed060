package com.quanelor.datasource.local.sortfilter

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter

/**
 * Keeps one sort filter per search mode; get returns null when none is stored for the mode.
 */
interface ListingSortFilterLocalDataSource {

    fun get(searchMode: SearchMode): ListingSortFilter?
    fun update(searchMode: SearchMode, listingSortFilter: ListingSortFilter)
    fun clean()
}

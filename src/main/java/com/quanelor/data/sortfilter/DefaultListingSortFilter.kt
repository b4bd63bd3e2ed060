/*
 * Pairs a search mode with its default listing sort filter.
 */
package com.quanelor.data.sortfilter

import com.quanelor.data.search.SearchMode

data class DefaultListingSortFilter(
    val searchMode: SearchMode,
    val sortFilter: ListingSortFilter,
)

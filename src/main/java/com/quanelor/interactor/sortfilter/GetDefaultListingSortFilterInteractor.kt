/*
 * Declares a contract that resolves one sort filter for a given search mode.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter

internal interface GetDefaultListingSortFilterInteractor {
    fun execute(searchMode: SearchMode): ListingSortFilter
}

package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.DefaultListingSortFilter
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.sortfilter.UpdateDefaultListingSortFilterInteractor

/**
 * Stores the sort filter of the given [DefaultListingSortFilter] for its search mode. If
 * [SearchMode.SAVED_SEARCH] is updated then it will be updated as [SearchMode.MATRIX_SEARCH] also.
 */
internal class UpdateDefaultListingSortFilterInteractorImpl(
    private val listingSortFilterLocalDataSource: ListingSortFilterLocalDataSource
) : UpdateDefaultListingSortFilterInteractor {

    override fun execute(defaultListingSortFilter: DefaultListingSortFilter) {
        listingSortFilterLocalDataSource.update(
            searchMode = defaultListingSortFilter.searchMode,
            listingSortFilter = defaultListingSortFilter.sortFilter
        )
        // Matrix search shares the saved search setting, so both are written with the same filter.
        if (defaultListingSortFilter.searchMode == SearchMode.SAVED_SEARCH) {
            listingSortFilterLocalDataSource.update(
                searchMode = SearchMode.MATRIX_SEARCH,
                listingSortFilter = defaultListingSortFilter.sortFilter
            )
        }
    }
}

/*
 * Returns the sort labels exactly as the label data source gives them, with no filtering, sorting
 * or caching. Each call therefore reads the data source again, and callers receive whatever list
 * it yields.
 */
package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.sortfilter.ListingSortFilterLabel
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterLabelsInteractor

/**
 * Implementation of [GetAllListingSortFilterLabelsInteractor].
 */

internal class GetAllListingSortFilterLabelsInteractorImpl(
    private val listingSortFilterLabelLocalDataSource: ListingSortFilterLabelLocalDataSource
) : GetAllListingSortFilterLabelsInteractor {

    override fun execute(): List<ListingSortFilterLabel> {
        return listingSortFilterLabelLocalDataSource.getAll()
    }
}

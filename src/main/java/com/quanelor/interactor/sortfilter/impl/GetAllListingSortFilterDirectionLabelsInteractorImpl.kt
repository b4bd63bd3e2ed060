/*
 * Builds the direction label list for a sort type by asking the direction-label data source for
 * the ascending label and then the descending label of that type.
 */
package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.sortfilter.ListingSortFilterDirectionLabel
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterDirectionLabelsInteractor

/**
 * Implementation of [GetAllListingSortFilterDirectionLabelsInteractor].
 */

internal class GetAllListingSortFilterDirectionLabelsInteractorImpl(
    private val listingSortFilterDirectionLocalDataSource: ListingSortFilterDirectionLabelLocalDataSource
) : GetAllListingSortFilterDirectionLabelsInteractor {

    override fun execute(listingSortFilterType: ListingSortFilterType): List<ListingSortFilterDirectionLabel> {
        // The order is fixed: index 0 is the ascending label and index 1 the descending one, so
        // the result always has exactly two entries, whatever the type.
        return listOf(
            listingSortFilterDirectionLocalDataSource.getAscendingLabel(listingSortFilterType),
            listingSortFilterDirectionLocalDataSource.getDescendingLabel(listingSortFilterType)
        )
    }
}

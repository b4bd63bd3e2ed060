/*
 * Builds one display string for a sort filter by joining the label of its type with the label of
 * its direction, each looked up from its own data source.
 */
package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.data.sortfilter.ListingSortFilterDirection
import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.interactor.sortfilter.GetListingSortFilterSelectionLabelInteractor

/**
 * Default implementation of [GetListingSortFilterSelectionLabelInteractor].
 */

internal class GetListingSortFilterSelectionLabelInteractorImpl(
    private val listingSortFilterLabelLocalDataSource: ListingSortFilterLabelLocalDataSource,
    private val listingSortFilterDirectionLabelLocalDataSource: ListingSortFilterDirectionLabelLocalDataSource
) : GetListingSortFilterSelectionLabelInteractor {

    override fun execute(listingSortFilter: ListingSortFilter): String {
        // A type with no label entry, or one with a null label, becomes an empty string, which
        // leaves a leading space in the result.
        val label = listingSortFilterLabelLocalDataSource.get(listingSortFilter.sortFilterType)?.label.orEmpty()
        // This when has no else branch, so it compiles only while these two branches cover every
        // direction subtype; adding a new subtype requires a branch here.
        val sortType = when (listingSortFilter.direction) {
            is ListingSortFilterDirection.Ascending -> {
                listingSortFilterDirectionLabelLocalDataSource.getAscendingLabel(listingSortFilter.sortFilterType)
            }

            is ListingSortFilterDirection.Descending -> {
                listingSortFilterDirectionLabelLocalDataSource.getDescendingLabel(listingSortFilter.sortFilterType)
            }
        }.label
        // Example: a type label A and a direction label B give "A B".
        return "$label $sortType"
    }
}

/*
 * Declares a contract that takes a sort type and returns the list of direction labels that belong
 * to that type.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.sortfilter.ListingSortFilterDirectionLabel
import com.quanelor.data.sortfilter.ListingSortFilterType

internal interface GetAllListingSortFilterDirectionLabelsInteractor {
    fun execute(listingSortFilterType: ListingSortFilterType): List<ListingSortFilterDirectionLabel>
}

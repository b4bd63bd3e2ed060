/*
 * Declares a contract that returns the full list of sort labels and takes no input.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.sortfilter.ListingSortFilterLabel

internal interface GetAllListingSortFilterLabelsInteractor {
    fun execute(): List<ListingSortFilterLabel>
}

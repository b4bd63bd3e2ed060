/*
 * Declares a contract that turns a sort filter into one display string.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.sortfilter.ListingSortFilter

internal interface GetListingSortFilterSelectionLabelInteractor {
    fun execute(listingSortFilter: ListingSortFilter): String
}

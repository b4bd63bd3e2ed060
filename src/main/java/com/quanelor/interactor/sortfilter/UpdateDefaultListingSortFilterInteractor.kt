/*
 * Declares a contract that accepts one default sort filter entry and returns nothing.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.sortfilter.DefaultListingSortFilter

internal interface UpdateDefaultListingSortFilterInteractor {
    fun execute(defaultListingSortFilter: DefaultListingSortFilter)
}

/*
 * Declares a contract that returns a list of default sort filter entries, one for each search
 * mode.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.sortfilter.DefaultListingSortFilter

internal interface GetDefaultListingSortFiltersInteractor {
    fun execute(): List<DefaultListingSortFilter>
}

/*
 * Declares a contract that resolves a sort filter from a search mode and a location-permission
 * flag; unlike its sibling interfaces, this one is public.
 */
package com.quanelor.interactor.sortfilter

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter

interface GetListingSortFilterInteractor {
    fun execute(searchMode: SearchMode, asLocationPermission: Boolean): ListingSortFilter
}

/*
 * Resolves the sort filter for a search mode and prefers the stored one. When the stored filter
 * sorts by distance and location permission is absent, the default interactor decides instead.
 */
package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor

/**
 * Default implementation of [GetListingSortFilterInteractor].
 */
internal class GetListingSortFilterInteractorImpl(
    private val dataSource: ListingSortFilterLocalDataSource,
    private val defaultListingSortFilterInteractor: GetDefaultListingSortFilterInteractor
) : GetListingSortFilterInteractor {

    override fun execute(searchMode: SearchMode, asLocationPermission: Boolean): ListingSortFilter {
        // Example: a stored Price filter with no permission is kept. A stored Distance filter with
        // no permission fails the check, becomes null and falls through to the default interactor.
        return dataSource.get(searchMode)?.takeIf {
            isDistanceWithoutPermission(asLocationPermission, it)
        } ?: defaultListingSortFilterInteractor.execute(searchMode)
    }

    /**
     * True when permission is granted or when the filter's type is anything other than distance.
     */
    private fun isDistanceWithoutPermission(
        asLocationPermission: Boolean,
        mapSortFilter: ListingSortFilter
    ) = asLocationPermission
        || mapSortFilter.sortFilterType != ListingSortFilterType.Distance()
}

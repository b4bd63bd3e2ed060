/*
 * Builds the list of default sort filter entries for each search mode, in a fixed order: map,
 * advanced, my listings, favorites, saved search and hot sheet. Each entry's filter comes from the
 * single-mode default interactor, so a stored choice is reported whenever one exists.
 */
package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.DefaultListingSortFilter
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFiltersInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor

/**
 * Default implementation of [GetDefaultListingSortFiltersInteractor].
 */
internal class GetDefaultListingSortFiltersInteractorImpl(
    private val getDefaultListingSortFilterInteractor: GetDefaultListingSortFilterInteractor,
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor,
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : GetDefaultListingSortFiltersInteractor {

    override fun execute(): List<DefaultListingSortFilter> {
        val defaultList = mutableListOf<DefaultListingSortFilter>()
        defaultList.add(getSortFilter(SearchMode.MAP))
        defaultList.add(getSortFilter(SearchMode.ADVANCED))
        // My listings is added only for a non-free application config.
        if (!getCurrentApplicationConfigInteractor.execute().isFree) {
            defaultList.add(getSortFilter(SearchMode.MY_LISTINGS))
        }
        defaultList.add(getSortFilter(SearchMode.FAVORITES))
        defaultList.add(getSortFilter(SearchMode.SAVED_SEARCH))
        // Hot sheet is added only when the user holds that feature permission. Example: a free
        // config without the permission yields four entries, and a non-free config with it yields
        // six.
        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.HOTSHEET)) {
            defaultList.add(getSortFilter(SearchMode.HOT_SHEET))
        }
        // Returns a read-only copy, so callers cannot change the list built above.
        return defaultList.toList()
    }

    private fun getSortFilter(searchMode: SearchMode): DefaultListingSortFilter {
        return DefaultListingSortFilter(
            searchMode = searchMode,
            sortFilter = getDefaultListingSortFilterInteractor.execute(searchMode)
        )
    }
}

/*
 * Saves whether advanced search should reopen the previous search by mapping the flag onto a
 * RememberLastSearchType stored under SearchMode.ADVANCED. Turning the flag off also clears the
 * saved advanced search criteria.
 */
package com.quanelor.interactor.search.lastsearch.config.impl

import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastAdvancedSearchCriteriaInteractor

internal class SetRememberLastAdvancedSearchInteractorImpl(
    private val rememberLastSearchTypeLocalDataSource: RememberLastSearchTypeLocalDataSource,
    private val clearLastAdvancedSearchCriteriaInteractor: ClearLastAdvancedSearchCriteriaInteractor,
) : SetRememberLastAdvancedSearchInteractor {

    override fun execute(useLastAdvancedSearch: Boolean) {
        // Clearing runs before the type is written, so by the time START_WITH_NEW_SEARCH is
        // recorded the old criteria are already gone.
        if (useLastAdvancedSearch.not()) clearLastAdvancedSearchCriteriaInteractor.execute()

        val type = if (useLastAdvancedSearch) {
            RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW
        } else {
            RememberLastSearchType.START_WITH_NEW_SEARCH
        }
        // True is stored as START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW, which the advanced
        // getter reads back as true.
        rememberLastSearchTypeLocalDataSource.update(SearchMode.ADVANCED, type)
    }
}

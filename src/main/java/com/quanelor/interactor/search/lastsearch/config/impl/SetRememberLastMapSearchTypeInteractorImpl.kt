/*
 * Stores the chosen RememberLastSearchType for SearchMode.MAP, first clearing the saved map search
 * criteria when the choice is START_WITH_NEW_SEARCH.
 */
package com.quanelor.interactor.search.lastsearch.config.impl

import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastMapSearchCriteriaInteractor

internal class SetRememberLastMapSearchTypeInteractorImpl(
    private val rememberLastSearchTypeLocalDataSource: RememberLastSearchTypeLocalDataSource,
    private val clearLastMapSearchCriteriaInteractor: ClearLastMapSearchCriteriaInteractor,
) : SetRememberLastMapSearchTypeInteractor {

    override fun execute(type: RememberLastSearchType) {
        // Any other type leaves the saved map criteria in place, while the type itself is written
        // in every case.
        if (type == RememberLastSearchType.START_WITH_NEW_SEARCH) {
            clearLastMapSearchCriteriaInteractor.execute()
        }
        rememberLastSearchTypeLocalDataSource.update(SearchMode.MAP, type)
    }
}

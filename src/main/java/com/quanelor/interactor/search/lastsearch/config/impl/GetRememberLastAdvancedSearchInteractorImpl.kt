/*
 * Reports whether the previous advanced search should be reused, reading the remembered type
 * stored for SearchMode.ADVANCED. Any stored type counts as remembering unless it is
 * START_WITH_NEW_SEARCH; with nothing stored, the answer falls back to the isFree flag of the
 * current application config.
 */
package com.quanelor.interactor.search.lastsearch.config.impl

import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastAdvancedSearchInteractor

/**
 * A default implementation of [GetRememberLastAdvancedSearchInteractor].
 */
internal class GetRememberLastAdvancedSearchInteractorImpl(
    private val rememberLastSearchTypeLocalDataSource: RememberLastSearchTypeLocalDataSource,
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
) : GetRememberLastAdvancedSearchInteractor {

    override fun execute(): Boolean {
        // A null result means no choice was ever saved for advanced search, so the application
        // config decides instead.
        val lastSearchType = rememberLastSearchTypeLocalDataSource.get(SearchMode.ADVANCED) ?: return getDefaultConfig()
        return lastSearchType != RememberLastSearchType.START_WITH_NEW_SEARCH
    }

    private fun getDefaultConfig(): Boolean {
        return getCurrentApplicationConfigInteractor.execute().isFree
    }
}

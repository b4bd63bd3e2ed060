/*
 * Reads the remembered search type for SearchMode.MAP from local storage, defaulting to
 * START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW when nothing has been saved yet.
 */
package com.quanelor.interactor.search.lastsearch.config.impl

import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor

/**
 * A default implementation of [GetRememberLastMapSearchTypeInteractor].
 */
internal class GetRememberLastMapSearchTypeInteractorImpl(
    private val rememberLastSearchTypeLocalDataSource: RememberLastSearchTypeLocalDataSource,
) : GetRememberLastMapSearchTypeInteractor {

    override fun execute(): RememberLastSearchType {
        val lastSearchType = rememberLastSearchTypeLocalDataSource.get(SearchMode.MAP)
        // A stored value is returned unchanged, so any type written by
        // SetRememberLastMapSearchTypeInteractorImpl comes back as is.
        return lastSearchType ?: RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW
    }
}

/*
 * Turns the remembered-search settings into one yes/no answer per search mode: whether a new
 * search starts without asking. Map and advanced modes each consult their own getter interactor;
 * every other mode always starts fresh.
 */
package com.quanelor.interactor.search.lastsearch.config.impl

import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.config.IsStartWithNewSearchInteractor

/**
 * A default implementation of [IsStartWithNewSearchInteractor].
 */
internal class IsStartWithNewSearchInteractorImpl(
    private val getRememberLastMapSearchTypeInteractor: GetRememberLastMapSearchTypeInteractor,
    private val getRememberLastAdvancedSearchInteractor: GetRememberLastAdvancedSearchInteractor,
) : IsStartWithNewSearchInteractor {

    override fun execute(searchMode: SearchMode): Boolean {
        return when (searchMode) {
            SearchMode.MAP -> {
                val type = getRememberLastMapSearchTypeInteractor.execute()
                // Only START_WITH_NEW_SEARCH gives true; the map default,
                // START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW, gives false.
                type == RememberLastSearchType.START_WITH_NEW_SEARCH
            }
            SearchMode.ADVANCED -> {
                val value = getRememberLastAdvancedSearchInteractor.execute()
                // Inverted because the getter answers whether to reuse the last advanced search,
                // e.g. a stored START_WITH_NEW_SEARCH gives false there and true here.
                value.not()
            }
            else -> return true
        }
    }
}

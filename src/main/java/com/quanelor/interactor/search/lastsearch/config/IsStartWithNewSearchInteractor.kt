package com.quanelor.interactor.search.lastsearch.config

import com.quanelor.data.search.SearchMode

/**
 * Interactor for determining does start a new search without asking.
 */
interface IsStartWithNewSearchInteractor {
    /**
     * Determines does start a new search without asking with specific [SearchMode].
     */
    fun execute(searchMode: SearchMode): Boolean
}

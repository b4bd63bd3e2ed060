package com.quanelor.interactor.search.lastsearch.config

import com.quanelor.data.search.RememberLastSearchType

/**
 * Interactor for determining last remember map search type.
 */
interface GetRememberLastMapSearchTypeInteractor {
    /**
     * Returns last remember map search type.
     * [RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW] by default.
     */
    fun execute(): RememberLastSearchType
}

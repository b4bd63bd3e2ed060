package com.quanelor.interactor.search.lastsearch.config

import com.quanelor.data.search.RememberLastSearchType

/**
 * Interactor for updating map search type.
 */
interface SetRememberLastMapSearchTypeInteractor {
    /**
     * Updates [RememberLastSearchType] for last map search.
     */
    fun execute(type: RememberLastSearchType)
}

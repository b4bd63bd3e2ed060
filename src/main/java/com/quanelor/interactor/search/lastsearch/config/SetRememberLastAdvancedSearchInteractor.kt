package com.quanelor.interactor.search.lastsearch.config

/**
 * Interactor for changing whether the last advanced search is remembered.
 */
interface SetRememberLastAdvancedSearchInteractor {
    /**
     * Set [useLastAdvancedSearch] to start with the previous advanced search instead of a new one
     */
    fun execute(useLastAdvancedSearch: Boolean)
}

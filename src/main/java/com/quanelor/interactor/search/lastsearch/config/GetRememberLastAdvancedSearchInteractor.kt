package com.quanelor.interactor.search.lastsearch.config

/**
 * Interactor for checking whether the last advanced search should be remembered.
 */
interface GetRememberLastAdvancedSearchInteractor {
    /**
     * Returns true if the last advanced search should be used
     * false otherwise
     */
    fun execute(): Boolean
}

/*
 * Declares one no-argument operation that clears the saved last advanced-search criteria.
 */
package com.quanelor.interactor.search.lastsearch.criteria

interface ClearLastAdvancedSearchCriteriaInteractor {
    fun execute()
}

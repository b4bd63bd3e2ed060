/*
 * Declares one no-argument operation that clears the saved last map-search criteria.
 */
package com.quanelor.interactor.search.lastsearch.criteria

interface ClearLastMapSearchCriteriaInteractor {
    fun execute()
}

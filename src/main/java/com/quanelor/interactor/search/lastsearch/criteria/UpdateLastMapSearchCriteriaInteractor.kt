/*
 * Declares an operation that stores a key-value map as the last map-search criteria.
 */
package com.quanelor.interactor.search.lastsearch.criteria

interface UpdateLastMapSearchCriteriaInteractor {
    fun execute(searchCriteria: Map<String, Any>)
}

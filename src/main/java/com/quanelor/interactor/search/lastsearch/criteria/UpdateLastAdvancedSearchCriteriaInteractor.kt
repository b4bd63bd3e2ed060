/*
 * Declares an operation that stores a key-value map as the last advanced-search criteria.
 */
package com.quanelor.interactor.search.lastsearch.criteria

interface UpdateLastAdvancedSearchCriteriaInteractor {
    fun execute(searchCriteria: Map<String, Any>)
}

/*
 * Declares an operation returning the saved last advanced-search criteria as a key-value map, or
 * null.
 */
package com.quanelor.interactor.search.lastsearch.criteria

interface GetLastAdvancedSearchCriteriaInteractor {
    fun execute(): Map<String, Any>?
}

/*
 * Declares an operation returning the saved last map-search criteria as a key-value map, or null.
 */
package com.quanelor.interactor.search.lastsearch.criteria

interface GetLastMapSearchCriteriaInteractor {
    fun execute(): Map<String, Any>?
}

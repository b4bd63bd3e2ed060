/*
 * Reads the last advanced-search criteria by returning the local data source's get result
 * unchanged, so a null from that source reaches the caller as is.
 */
package com.quanelor.interactor.search.lastsearch.criteria.impl

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.GetLastAdvancedSearchCriteriaInteractor

class GetLastAdvancedSearchCriteriaInteractorImpl(
        private val lastAdvancedSearchCriteriaLocalDataSource: LastAdvancedSearchCriteriaLocalDataSource
) : GetLastAdvancedSearchCriteriaInteractor {

    override fun execute(): Map<String, Any>? {
        return lastAdvancedSearchCriteriaLocalDataSource.get()
    }
}

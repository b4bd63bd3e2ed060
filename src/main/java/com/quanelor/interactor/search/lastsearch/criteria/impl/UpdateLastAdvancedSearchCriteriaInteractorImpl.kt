/*
 * Saves advanced-search criteria by passing the caller's map straight to the local data source's
 * update. The get and clear interactors work on that same data source.
 */
package com.quanelor.interactor.search.lastsearch.criteria.impl

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastAdvancedSearchCriteriaInteractor

class UpdateLastAdvancedSearchCriteriaInteractorImpl(
        private val lastAdvancedSearchCriteriaLocalDataSource: LastAdvancedSearchCriteriaLocalDataSource
) : UpdateLastAdvancedSearchCriteriaInteractor {

    override fun execute(searchCriteria: Map<String, Any>) {
        lastAdvancedSearchCriteriaLocalDataSource.update(searchCriteria)
    }
}

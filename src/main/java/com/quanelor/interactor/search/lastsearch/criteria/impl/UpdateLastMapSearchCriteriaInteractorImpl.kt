/*
 * Saves map-search criteria by passing the caller's map straight to the local data source's
 * update. The get and clear interactors work on that same data source.
 */
package com.quanelor.interactor.search.lastsearch.criteria.impl

import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastMapSearchCriteriaInteractor

class UpdateLastMapSearchCriteriaInteractorImpl(
        private val lastMapSearchCriteriaLocalDataSource: LastMapSearchCriteriaLocalDataSource
) : UpdateLastMapSearchCriteriaInteractor {

    override fun execute(searchCriteria: Map<String, Any>) {
        lastMapSearchCriteriaLocalDataSource.update(searchCriteria)
    }
}

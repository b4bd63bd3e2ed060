/*
 * Reads the last map-search criteria by returning the local data source's get result unchanged, so
 * a null from that source reaches the caller as is.
 */
package com.quanelor.interactor.search.lastsearch.criteria.impl

import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.GetLastMapSearchCriteriaInteractor

class GetLastMapSearchCriteriaInteractorImpl(
        private val lastMapSearchCriteriaLocalDataSource: LastMapSearchCriteriaLocalDataSource
) : GetLastMapSearchCriteriaInteractor {

    override fun execute(): Map<String, Any>? {
        return lastMapSearchCriteriaLocalDataSource.get()
    }
}

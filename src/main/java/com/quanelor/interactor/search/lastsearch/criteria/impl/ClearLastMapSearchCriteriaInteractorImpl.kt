/*
 * Clears the saved last map-search criteria by calling clear on the constructor-supplied local
 * data source, adding no checks and returning nothing.
 */
package com.quanelor.interactor.search.lastsearch.criteria.impl

import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastMapSearchCriteriaInteractor

class ClearLastMapSearchCriteriaInteractorImpl(
        private val lastMapSearchCriteriaLocalDataSource: LastMapSearchCriteriaLocalDataSource
) : ClearLastMapSearchCriteriaInteractor {

    override fun execute() {
        lastMapSearchCriteriaLocalDataSource.clear()
    }
}

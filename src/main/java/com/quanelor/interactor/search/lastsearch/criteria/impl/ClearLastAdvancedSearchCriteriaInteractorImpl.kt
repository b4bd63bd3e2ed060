/*
 * Clears the saved last advanced-search criteria by calling clear on the constructor-supplied
 * local data source, adding no checks and returning nothing.
 */
package com.quanelor.interactor.search.lastsearch.criteria.impl

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastAdvancedSearchCriteriaInteractor

class ClearLastAdvancedSearchCriteriaInteractorImpl(
        private val lastAdvancedSearchCriteriaLocalDataSource: LastAdvancedSearchCriteriaLocalDataSource
) : ClearLastAdvancedSearchCriteriaInteractor {

    override fun execute() {
        lastAdvancedSearchCriteriaLocalDataSource.clear()
    }
}

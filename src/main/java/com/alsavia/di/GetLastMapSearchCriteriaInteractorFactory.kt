/*
 * Koin definition that builds a GetLastMapSearchCriteriaInteractorImpl around the map criteria
 * local data source taken from the requesting scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.GetLastMapSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.impl.GetLastMapSearchCriteriaInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLastMapSearchCriteriaInteractorFactory : (Scope, DefinitionParameters) -> GetLastMapSearchCriteriaInteractor {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetLastMapSearchCriteriaInteractor {
        // Koin looks this up by type each time it is called and throws if no
        // LastMapSearchCriteriaLocalDataSource is bound.
        val lastMapSearchCriteriaLocalDataSource : LastMapSearchCriteriaLocalDataSource = p1.get()

        return GetLastMapSearchCriteriaInteractorImpl(lastMapSearchCriteriaLocalDataSource)
    }
}

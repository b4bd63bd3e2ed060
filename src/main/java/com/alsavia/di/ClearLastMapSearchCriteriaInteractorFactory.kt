/*
 * Koin definition that builds a ClearLastMapSearchCriteriaInteractorImpl by resolving the map
 * criteria local data source from the requesting scope and passing it to the constructor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastMapSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.impl.ClearLastMapSearchCriteriaInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearLastMapSearchCriteriaInteractorFactory : (Scope, DefinitionParameters) -> ClearLastMapSearchCriteriaInteractor {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ClearLastMapSearchCriteriaInteractor {
        // Resolved by its declared type, so a LastMapSearchCriteriaLocalDataSource binding must
        // exist in Koin, or get throws when the interactor is requested.
        val lastMapSearchCriteriaLocalDataSource : LastMapSearchCriteriaLocalDataSource = p1.get()

        return ClearLastMapSearchCriteriaInteractorImpl(lastMapSearchCriteriaLocalDataSource)
    }
}

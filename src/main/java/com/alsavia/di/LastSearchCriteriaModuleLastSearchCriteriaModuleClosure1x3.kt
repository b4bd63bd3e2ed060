/*
 * Supplies a Koin definition function that builds UpdateLastAdvancedSearchCriteriaInteractorImpl
 * over the advanced search criteria local data source.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.impl.UpdateLastAdvancedSearchCriteriaInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x3 : Function2<Scope, DefinitionParameters, UpdateLastAdvancedSearchCriteriaInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): UpdateLastAdvancedSearchCriteriaInteractor {
        // Shares the data source type with the get and clear interactors in Closure1x2 and
        // Closure1x4; whether they all receive one instance depends on how it is registered.
        return UpdateLastAdvancedSearchCriteriaInteractorImpl(
            scope.get<LastAdvancedSearchCriteriaLocalDataSource>(),
        )
    }
}

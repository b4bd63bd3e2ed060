/*
 * Supplies a Koin definition function that builds ClearLastAdvancedSearchCriteriaInteractorImpl
 * over the advanced search criteria local data source resolved from the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.impl.ClearLastAdvancedSearchCriteriaInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x4 : Function2<Scope, DefinitionParameters, ClearLastAdvancedSearchCriteriaInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ClearLastAdvancedSearchCriteriaInteractor {
        // The result is the ClearLastAdvancedSearchCriteriaInteractor that Closure1x13 resolves
        // when building the advanced search setting setter.
        return ClearLastAdvancedSearchCriteriaInteractorImpl(
            scope.get<LastAdvancedSearchCriteriaLocalDataSource>(),
        )
    }
}

/*
 * Supplies a Koin definition function that builds GetLastAdvancedSearchCriteriaInteractorImpl
 * around the LastAdvancedSearchCriteriaLocalDataSource resolved from the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.interactor.search.lastsearch.criteria.GetLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.impl.GetLastAdvancedSearchCriteriaInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x2 : Function2<Scope, DefinitionParameters, GetLastAdvancedSearchCriteriaInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetLastAdvancedSearchCriteriaInteractor {
        // The data source type matches the return type of Closure1x1, which constructs it from the
        // Android Context, so a Context definition must also be resolvable.
        return GetLastAdvancedSearchCriteriaInteractorImpl(
            scope.get<LastAdvancedSearchCriteriaLocalDataSource>(),
        )
    }
}

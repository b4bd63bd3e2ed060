/*
 * Supplies a Koin definition function that builds SetRememberLastAdvancedSearchInteractorImpl from
 * the remember-last-search-type data source and the interactor that clears the last advanced
 * search criteria.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.impl.SetRememberLastAdvancedSearchInteractorImpl
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastAdvancedSearchCriteriaInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x13 : Function2<Scope, DefinitionParameters, SetRememberLastAdvancedSearchInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SetRememberLastAdvancedSearchInteractor {
        // The ClearLastAdvancedSearchCriteriaInteractor can come from
        // LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x4, which in turn needs the
        // advanced criteria data source that Closure1x1 builds.
        return SetRememberLastAdvancedSearchInteractorImpl(
            scope.get<RememberLastSearchTypeLocalDataSource>(),
            scope.get<ClearLastAdvancedSearchCriteriaInteractor>(),
        )
    }
}

/*
 * Supplies a Koin definition function that builds GetRememberLastAdvancedSearchInteractorImpl from
 * the remember-last-search-type data source and the current application config interactor, both
 * resolved from the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.impl.GetRememberLastAdvancedSearchInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x12 : Function2<Scope, DefinitionParameters, GetRememberLastAdvancedSearchInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetRememberLastAdvancedSearchInteractor {
        // Both dependencies are looked up on every call, so each needs a loaded definition; the
        // order here follows the constructor's parameters.
        return GetRememberLastAdvancedSearchInteractorImpl(
            scope.get<RememberLastSearchTypeLocalDataSource>(),
            scope.get<GetCurrentApplicationConfigInteractor>(),
        )
    }
}

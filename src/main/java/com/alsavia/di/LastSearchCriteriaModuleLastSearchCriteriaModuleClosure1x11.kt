/*
 * Supplies a Koin definition function that builds SetRememberLastMapSearchTypeInteractorImpl from
 * two resolved dependencies: the remember-last-search-type data source and the interactor that
 * clears the last map search criteria.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.config.impl.SetRememberLastMapSearchTypeInteractorImpl
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastMapSearchCriteriaInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x11 : Function2<Scope, DefinitionParameters, SetRememberLastMapSearchTypeInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SetRememberLastMapSearchTypeInteractor {
        // Arguments are resolved in the listed order, matching the constructor's parameter order;
        // both types need loaded definitions or the lookup throws.
        return SetRememberLastMapSearchTypeInteractorImpl(
            scope.get<RememberLastSearchTypeLocalDataSource>(),
            scope.get<ClearLastMapSearchCriteriaInteractor>(),
        )
    }
}

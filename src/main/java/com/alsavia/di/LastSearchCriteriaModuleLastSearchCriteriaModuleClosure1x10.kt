/*
 * Supplies a Koin definition function that builds GetRememberLastMapSearchTypeInteractorImpl
 * around the RememberLastSearchTypeLocalDataSource resolved from the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.config.impl.GetRememberLastMapSearchTypeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x10 : Function2<Scope, DefinitionParameters, GetRememberLastMapSearchTypeInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetRememberLastMapSearchTypeInteractor {
        // Resolution fails unless a RememberLastSearchTypeLocalDataSource definition is loaded in
        // the container when this runs, because scope.get looks it up on each call rather than at
        // module load.
        return GetRememberLastMapSearchTypeInteractorImpl(
            scope.get<RememberLastSearchTypeLocalDataSource>(),
        )
    }
}

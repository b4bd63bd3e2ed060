/*
 * Supplies a Koin definition function that builds IsStartWithNewSearchInteractorImpl from the
 * interactors that read the remembered map search type and the remembered advanced search setting.
 */
package com.alsavia.di

import com.quanelor.interactor.search.lastsearch.config.GetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.config.IsStartWithNewSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.impl.IsStartWithNewSearchInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x14 : Function2<Scope, DefinitionParameters, IsStartWithNewSearchInteractor> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): IsStartWithNewSearchInteractor {
        // These inputs match the return types of Closure1x10 and Closure1x12, which both resolve
        // the remember-last-search-type data source, so that whole chain must resolve.
        return IsStartWithNewSearchInteractorImpl(
            scope.get<GetRememberLastMapSearchTypeInteractor>(),
            scope.get<GetRememberLastAdvancedSearchInteractor>(),
        )
    }
}

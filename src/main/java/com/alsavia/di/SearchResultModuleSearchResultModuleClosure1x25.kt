/*
 * Supplies the listings interactor. Its dataSource argument is resolved from the scope by the type
 * that the GetListingsInteractorImpl constructor declares, and call parameters are ignored.
 */
package com.alsavia.di

import com.quanelor.interactor.search.results.GetListingsInteractor
import com.quanelor.interactor.search.results.impl.GetListingsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x25:(Scope, DefinitionParameters)-> GetListingsInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListingsInteractor {
        return GetListingsInteractorImpl(dataSource = scope.get())
    }
}

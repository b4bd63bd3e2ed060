/*
 * Supplies the listing photos interactor. Its dataSource argument is resolved from the scope by
 * the type that GetListingPhotosInteractorImpl declares, so that type needs its own definition.
 */
package com.alsavia.di

import com.quanelor.interactor.search.results.GetListingPhotosInteractor
import com.quanelor.interactor.search.results.impl.GetListingPhotosInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x26:(Scope, DefinitionParameters)-> GetListingPhotosInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListingPhotosInteractor {
        return GetListingPhotosInteractorImpl(dataSource = scope.get())
    }
}

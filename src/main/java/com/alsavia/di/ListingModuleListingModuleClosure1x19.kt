/*
 * Koin definition function that builds GetListingStatusGroupInteractorImpl from the scope's
 * ListingStatusGroupLocalDataSource; ListingModuleListingModuleClosure1x12 requests this interface
 * when it creates the summary mapper.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetListingStatusGroupInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x19 :
    Function2<Scope, DefinitionParameters, GetListingStatusGroupInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetListingStatusGroupInteractor {
        // The returned object is typed as the interface, which matches what
        // scope.get<GetListingStatusGroupInteractor>() asks for elsewhere.
        return GetListingStatusGroupInteractorImpl(scope.get<ListingStatusGroupLocalDataSource>())
    }

}

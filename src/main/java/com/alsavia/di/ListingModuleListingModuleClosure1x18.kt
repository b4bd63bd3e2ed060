/*
 * Koin definition function that builds GetListingStatusGroupsInteractorImpl over the scope's
 * ListingStatusGroupLocalDataSource and returns it as the GetListingStatusGroupsInteractor
 * interface.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetListingStatusGroupsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x18 :
    Function2<Scope, DefinitionParameters, GetListingStatusGroupsInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetListingStatusGroupsInteractor {
        // Depends on nothing but the local data source, so it needs only the Context-backed
        // definition from ListingModuleListingModuleClosure1x15 to resolve.
        return GetListingStatusGroupsInteractorImpl(scope.get<ListingStatusGroupLocalDataSource>())
    }

}

/*
 * Koin definition function that builds GetListingStatusGroupsFromTypesInteractorImpl around the
 * scope's ListingStatusGroupLocalDataSource and exposes it under its interface type.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromTypesInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetListingStatusGroupsFromTypesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x17 :
    Function2<Scope, DefinitionParameters, GetListingStatusGroupsFromTypesInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetListingStatusGroupsFromTypesInteractor {
        // The data source comes from the scope, so its lifetime is set by its own definition, not
        // by this one.
        return GetListingStatusGroupsFromTypesInteractorImpl(scope.get<ListingStatusGroupLocalDataSource>())
    }

}

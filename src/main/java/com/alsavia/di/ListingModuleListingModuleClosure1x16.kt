/*
 * Koin definition function that builds GetListingStatusGroupsFromStatusKeysInteractorImpl on the
 * ListingStatusGroupLocalDataSource that ListingModuleListingModuleClosure1x15 creates, and
 * exposes it under its interface type.
 */
package com.alsavia.di

import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromStatusKeysInteractor
import com.quanelor.interactor.listing.listingstatus.impl.GetListingStatusGroupsFromStatusKeysInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x16 :
    Function2<Scope, DefinitionParameters, GetListingStatusGroupsFromStatusKeysInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetListingStatusGroupsFromStatusKeysInteractor {
        // Shares its only dependency with the three other status-group interactor definitions, so
        // all of them read from whatever data source the scope returns.
        return GetListingStatusGroupsFromStatusKeysInteractorImpl(scope.get<ListingStatusGroupLocalDataSource>())
    }

}

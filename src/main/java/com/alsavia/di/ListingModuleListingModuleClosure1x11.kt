/*
 * Koin definition function that assembles a ListingDetailRemoteEntityMapper from two remote
 * mappers taken from the scope: the summary mapper that ListingModuleListingModuleClosure1x12
 * builds and a module-config mapper.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.listing.ListingDetailRemoteEntityMapper
import com.quanelor.remotedatasource.listing.ListingSummaryRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.ListingModuleConfigRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x11 :
    Function2<Scope, DefinitionParameters, ListingDetailRemoteEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ListingDetailRemoteEntityMapper {
        // Arguments are positional, so their order must match the constructor's parameters.
        return ListingDetailRemoteEntityMapper(
            scope.get<ListingSummaryRemoteEntityMapper>(),
            scope.get<ListingModuleConfigRemoteEntityMapper>()
        )
    }

}

package com.alsavia.di

import com.quanelor.remotedatasource.listing.ListingUrlRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [ListingUrlRemoteEntityMapper] instance factory
 */
internal object ListingModuleListingModuleClosure1x9 : Function2<Scope, DefinitionParameters, ListingUrlRemoteEntityMapper> {
    /**
     * Invoke the [ListingUrlRemoteEntityMapper] instance factory
     *
     * @param scope [Scope] context
     * @param parameters [DefinitionParameters] parameters
     *
     * @return [ListingUrlRemoteEntityMapper] instance
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ListingUrlRemoteEntityMapper =
        ListingUrlRemoteEntityMapper(scope.get())
}

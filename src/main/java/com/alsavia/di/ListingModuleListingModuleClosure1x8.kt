package com.alsavia.di

import com.quanelor.remotedatasource.listing.module.ListingModuleConfigRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [ListingModuleConfigRemoteEntityMapper] instance factory
 */
internal object ListingModuleListingModuleClosure1x8 : Function2<Scope, DefinitionParameters, ListingModuleConfigRemoteEntityMapper> {
    /**
     * Invoke the [ListingModuleConfigRemoteEntityMapper] instance factory
     *
     * @param scope [Scope] context
     * @param parameters [DefinitionParameters] parameters
     *
     * @return [ListingModuleConfigRemoteEntityMapper] instance
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ListingModuleConfigRemoteEntityMapper =
        ListingModuleConfigRemoteEntityMapper(scope.get(), scope.get(), scope.get())
}

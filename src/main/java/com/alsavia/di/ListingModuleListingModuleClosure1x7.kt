package com.alsavia.di

import com.quanelor.remotedatasource.listing.module.DocumentRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [DocumentRemoteEntityMapper] instance factory
 */
internal object ListingModuleListingModuleClosure1x7 : Function2<Scope, DefinitionParameters, DocumentRemoteEntityMapper> {
    /**
     * Invoke the [DocumentRemoteEntityMapper] instance factory
     *
     * @param scope [Scope] context
     * @param parameters [DefinitionParameters] parameters
     *
     * @return [DocumentRemoteEntityMapper] instance
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentRemoteEntityMapper =
        DocumentRemoteEntityMapper(scope.get())
}

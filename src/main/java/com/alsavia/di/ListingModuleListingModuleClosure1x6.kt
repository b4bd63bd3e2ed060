package com.alsavia.di

import com.quanelor.remotedatasource.listing.module.DocumentsConfigRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [DocumentsConfigRemoteEntityMapper] instance factory
 */
internal object ListingModuleListingModuleClosure1x6 : Function2<Scope, DefinitionParameters, DocumentsConfigRemoteEntityMapper> {
    /**
     * Invoke the [DocumentsConfigRemoteEntityMapper] instance factory
     *
     * @param scope [Scope] context
     * @param parameters [DefinitionParameters] parameters
     *
     * @return [DocumentsConfigRemoteEntityMapper] instance
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentsConfigRemoteEntityMapper =
        DocumentsConfigRemoteEntityMapper(scope.get())
}

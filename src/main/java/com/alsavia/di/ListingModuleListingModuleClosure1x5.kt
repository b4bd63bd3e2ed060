package com.alsavia.di

import com.quanelor.remotedatasource.listing.module.AgentSellerConfigRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [AgentSellerConfigRemoteEntityMapper] instance factory
 */
internal object ListingModuleListingModuleClosure1x5 : Function2<Scope, DefinitionParameters, AgentSellerConfigRemoteEntityMapper> {
    /**
     * Invoke the [AgentSellerConfigRemoteEntityMapper] instance factory
     *
     * @param scope [Scope] context
     * @param parameters [DefinitionParameters] parameters
     *
     * @return [AgentSellerConfigRemoteEntityMapper] instance
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgentSellerConfigRemoteEntityMapper =
        AgentSellerConfigRemoteEntityMapper(scope.get())
}

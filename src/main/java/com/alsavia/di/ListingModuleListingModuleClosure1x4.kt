package com.alsavia.di

import com.quanelor.remotedatasource.listing.module.AgentListerConfigRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [AgentListerConfigRemoteEntityMapper] instance factory
 */
internal object ListingModuleListingModuleClosure1x4 : Function2<Scope, DefinitionParameters, AgentListerConfigRemoteEntityMapper> {
    /**
     * Invoke the [AgentListerConfigRemoteEntityMapper] instance factory
     *
     * @param scope [Scope] context
     * @param parameters [DefinitionParameters] parameters
     *
     * @return [AgentListerConfigRemoteEntityMapper] instance
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgentListerConfigRemoteEntityMapper =
        AgentListerConfigRemoteEntityMapper(scope.get())
}

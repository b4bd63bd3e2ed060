/*
 * Assembles the cached URL initializer from two collaborators resolved from the scope on each
 * call: the remote-config URL source and the local URL cache.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.realist.RealistUrlCachedInitializer
import com.quanelor.remotedatasource.realist.RealistUrlLocalCache
import com.quanelor.remotedatasource.realist.impl.RealistUrlCachedInitializerImpl
import com.quanelor.remotedatasource.remoteconfig.realisturl.RealistUrlsRemoteConfigRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RealistUrlCachedInitializerDefinition : (Scope, DefinitionParameters) -> RealistUrlCachedInitializer {
    override fun invoke(
        scope: Scope,
        parameterSet: DefinitionParameters,
    ): RealistUrlCachedInitializer = RealistUrlCachedInitializerImpl(
        scope.get<RealistUrlsRemoteConfigRemoteDataSource>(),
        scope.get<RealistUrlLocalCache>(),
    )
}

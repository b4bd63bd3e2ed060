/*
 * Wraps the RealistUrlCachedInitializer resolved from the same scope, which
 * RealistUrlCachedInitializerDefinition builds; both are factories, so each call here also creates
 * a new initializer.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.RealistRemoteConfigInitializerRemoteDataSource
import com.quanelor.remotedatasource.realist.RealistUrlCachedInitializer
import com.quanelor.remotedatasource.realist.impl.RealistRemoteConfigInitializerRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RealistRemoteConfigInitializerRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> RealistRemoteConfigInitializerRemoteDataSource {
    override fun invoke(
        scope: Scope,
        parameterSet: DefinitionParameters,
    ): RealistRemoteConfigInitializerRemoteDataSource = RealistRemoteConfigInitializerRemoteDataSourceImpl(
        scope.get<RealistUrlCachedInitializer>(),
    )
}

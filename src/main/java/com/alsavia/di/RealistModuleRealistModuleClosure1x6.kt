/*
 * Builds the remote-config URL data source implementation, handing it the
 * RealistUrlRemoteConfigMapper resolved from the Koin scope.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.remoteconfig.realisturl.RealistUrlsRemoteConfigRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.realisturl.impl.RealistUrlRemoteConfigMapper
import com.quanelor.remotedatasource.remoteconfig.realisturl.impl.RealistUrlsRemoteConfigRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each run of this lambda asks the scope for the mapper again and constructs a new data source
 * around it; the definition parameters are ignored.
 */
internal val RealistModuleRealistModuleClosure1x6: (Scope, DefinitionParameters) -> RealistUrlsRemoteConfigRemoteDataSource =
    { scope, _ ->
        RealistUrlsRemoteConfigRemoteDataSourceImpl(
            scope.get<RealistUrlRemoteConfigMapper>()
        )
    }

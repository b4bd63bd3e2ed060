/*
 * Builds the remote session-id data source by resolving its service builder and URL factory from
 * the Koin scope and passing them to the implementation.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.realist.RealistSessionIdRemoteDataSource
import com.quanelor.remotedatasource.realist.RealistSessionIdServiceBuilder
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.realist.impl.RealistSessionIdRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The DefinitionParameters argument is ignored, so nothing passed at lookup time changes what gets
 * built.
 */
internal val RealistModuleRealistModuleClosure1x10: (Scope, DefinitionParameters) -> RealistSessionIdRemoteDataSource =
    { scope, _ ->
        RealistSessionIdRemoteDataSourceImpl(scope.get<RealistSessionIdServiceBuilder>(), scope.get<RealistUrlFactory>())
    }

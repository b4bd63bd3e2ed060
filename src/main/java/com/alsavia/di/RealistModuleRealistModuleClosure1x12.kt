/*
 * Assembles the session-id repository from a local and a remote session-id data source, both
 * looked up in the Koin scope each time this lambda runs.
 */
package com.alsavia.di

import com.quanelor.datasource.local.realist.RealistSessionIdLocalDataSource
import com.quanelor.datasource.remote.realist.RealistSessionIdRemoteDataSource
import com.quanelor.repository.realist.RealistSessionIdRepository
import com.quanelor.repository.search.map.parcels.impl.RealistSessionIdRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The local source is passed first and the remote second, as positional arguments; the definition
 * parameters go unused.
 */
internal val RealistModuleRealistModuleClosure1x12: (Scope, DefinitionParameters) -> RealistSessionIdRepository =
    { scope, _ ->
        RealistSessionIdRepositoryImpl(
            scope.get<RealistSessionIdLocalDataSource>(),
            scope.get<RealistSessionIdRemoteDataSource>()
        )
    }

/*
 * Koin factory function that assembles the remote data source for flooding map tiles from four
 * collaborators resolved out of the scope: a URL factory, a quad key calculator, a session id
 * repository and a network call performance logger. Each is looked up on every invocation, so
 * whether instances are shared depends on how each is registered, not on this code.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.realist.FloodingMapTileRemoteDataSource
import com.quanelor.remotedatasource.netcallperformance.NetCallPerformanceLogger
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.search.map.realist.QuadKeyCalculator
import com.quanelor.remotedatasource.search.map.realist.flooding.FloodingMapTileRemoteDataSourceImpl
import com.quanelor.repository.realist.RealistSessionIdRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x6 : Function2<Scope, DefinitionParameters, FloodingMapTileRemoteDataSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FloodingMapTileRemoteDataSource {
        val urlFactory = scope.get<RealistUrlFactory>()
        val quadKeyCalculator = scope.get<QuadKeyCalculator>()
        val realistSessionIdRepository = scope.get<RealistSessionIdRepository>()
        val netCallPerformanceLogger = scope.get<NetCallPerformanceLogger>()

        return FloodingMapTileRemoteDataSourceImpl(urlFactory, quadKeyCalculator, realistSessionIdRepository, netCallPerformanceLogger)
    }
}

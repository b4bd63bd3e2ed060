/*
 * Koin factory function that builds the interactor for fetching flooding map tiles by wrapping the
 * flooding map tile remote data source taken from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.realist.FloodingMapTileRemoteDataSource
import com.quanelor.interactor.search.map.floodzone.GetFloodingMapTileInteractor
import com.quanelor.interactor.search.map.floodzone.impl.GetFloodingMapTileInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x7 : Function2<Scope, DefinitionParameters, GetFloodingMapTileInteractor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFloodingMapTileInteractor {
        // A failure to resolve the remote data source propagates out of invoke, so no interactor
        // is built.
        val floodingMapTileRemoteDataSource = scope.get<FloodingMapTileRemoteDataSource>()
        return GetFloodingMapTileInteractorImpl(floodingMapTileRemoteDataSource)
    }
}

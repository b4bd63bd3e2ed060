/*
 * Supplies the parcel map tile remote data source, wiring in URL building, quad key calculation,
 * session ids and network call performance logging from Koin.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.realist.ParcelMapTileRemoteDataSource
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.ParcelMapTileRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x17 : (Scope, DefinitionParameters) -> ParcelMapTileRemoteDataSource {
    /**
     * All four collaborators need Koin definitions, or scope.get throws when this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParcelMapTileRemoteDataSource =
        ParcelMapTileRemoteDataSourceImpl(
            urlFactory = scope.get(),
            quadKeyCalculator = scope.get(),
            sessionIdInteractor = scope.get(),
            netCallPerformanceLogger = scope.get()
        )
}

/*
 * Koin factory function that builds the flood zone visibility interactor around a local data
 * source resolved from the scope; the definition parameters are not read.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.map.floodzone.FloodZoneVisibilityLocalDataSource
import com.quanelor.interactor.search.map.floodzone.FloodZoneVisibilityInteractor
import com.quanelor.interactor.search.map.floodzone.impl.FloodZoneVisibilityInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x5 : Function2<Scope, DefinitionParameters, FloodZoneVisibilityInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FloodZoneVisibilityInteractor {
        // Resolution fails when invoked unless a FloodZoneVisibilityLocalDataSource definition is
        // reachable from this scope.
        val localDataSource = scope.get<FloodZoneVisibilityLocalDataSource>()
        return FloodZoneVisibilityInteractorImpl(localDataSource)
    }
}

/*
 * Koin factory function that builds the flood zone legend state interactor around the legend state
 * local data source resolved from the scope, ignoring the definition parameters.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.map.floodzone.FloodZoneLegendStateLocalDataSource
import com.quanelor.interactor.search.map.floodzone.FloodZoneLegendStateInteractor
import com.quanelor.interactor.search.map.floodzone.impl.FloodZoneLegendStateInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x9 : Function2<Scope, DefinitionParameters, FloodZoneLegendStateInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FloodZoneLegendStateInteractor {
        // Requires a FloodZoneLegendStateLocalDataSource definition reachable from this scope when
        // invoked.
        val localDataSource = scope.get<FloodZoneLegendStateLocalDataSource>()
        return FloodZoneLegendStateInteractorImpl(localDataSource)
    }
}

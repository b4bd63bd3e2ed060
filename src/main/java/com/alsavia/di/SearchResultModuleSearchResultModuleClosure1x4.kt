/*
 * Koin factory function that resolves the Android Context from the scope and wraps it in the flood
 * zone visibility local data source implementation.
 */
package com.alsavia.di

import android.content.Context

import com.quanelor.data.search.results.map.FloodZoneVisibilityLocalDataSourceImpl
import com.quanelor.datasource.local.search.map.floodzone.FloodZoneVisibilityLocalDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x4 : Function2<Scope, DefinitionParameters, FloodZoneVisibilityLocalDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FloodZoneVisibilityLocalDataSource {
        // Koin throws at call time if no Context can be resolved from this scope.
        val context = scope.get<Context>()
        return FloodZoneVisibilityLocalDataSourceImpl(context)
    }
}

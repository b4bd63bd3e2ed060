/*
 * Koin factory function that resolves the Android Context from the scope and hands it to the flood
 * zone legend state local data source implementation.
 */
package com.alsavia.di

import android.content.Context

import com.quanelor.data.search.results.map.FloodZoneLegendStateLocalDataSourceImpl
import com.quanelor.datasource.local.search.map.floodzone.FloodZoneLegendStateLocalDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x8 : Function2<Scope, DefinitionParameters, FloodZoneLegendStateLocalDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FloodZoneLegendStateLocalDataSource {
        // The definition parameters are unused; the result depends only on this Context.
        val context = scope.get<Context>()
        return FloodZoneLegendStateLocalDataSourceImpl(context)
    }
}

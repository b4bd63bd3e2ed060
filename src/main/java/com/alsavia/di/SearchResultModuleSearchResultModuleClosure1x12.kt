/*
 * Binds the parcel visibility local data source interface to its implementation, which gets a
 * Context from Koin.
 */
package com.alsavia.di

import com.quanelor.data.search.results.map.ParcelVisibilityLocalDataSourceImpl
import com.quanelor.datasource.local.search.map.parcel.ParcelVisibilityLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x12 : (Scope, DefinitionParameters) -> ParcelVisibilityLocalDataSource {
    /**
     * Because the declared return type is the interface, callers that resolve this dependency
     * never see the Impl type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParcelVisibilityLocalDataSource =
        ParcelVisibilityLocalDataSourceImpl(context = scope.get())
}

/*
 * Creates the session-id local data source from the Android Context found in the Koin scope; if no
 * Context is registered, scope.get fails when this definition is resolved, not at startup.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.realist.RealistSessionIdLocalDataSource
import com.quanelor.localdatasource.search.map.parcels.RealistSessionIdLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RealistSessionIdLocalDataSourceDefinition : (Scope, DefinitionParameters) -> RealistSessionIdLocalDataSource {
    override fun invoke(
        scope: Scope,
        parameterSet: DefinitionParameters,
    ): RealistSessionIdLocalDataSource = RealistSessionIdLocalDataSourceImpl(
        scope.get<Context>(),
    )
}

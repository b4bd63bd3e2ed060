/*
 * Creates a new OverridenUrlLocalDataSourceImpl for Koin on each invoke from the Context resolved
 * in the scope; the parameters are not read, and resolution fails if no Context is available.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.localdatasource.urls.OverridenUrlLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Overridden url storage built from the injected Context.
 */
internal object ApplicationModuleApplicationModulesClosure1x22 : (Scope, DefinitionParameters) -> OverridenUrlLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OverridenUrlLocalDataSource =
        OverridenUrlLocalDataSourceImpl(
            context = scope.get<Context>()
        )
}

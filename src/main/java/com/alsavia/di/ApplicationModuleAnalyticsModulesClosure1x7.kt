/*
 * Provides IsApplicationDebuggedLocalDataSource as IsApplicationDebuggedLocalDataSourceImpl,
 * passing it whatever the scope resolves for the context parameter's type; definition parameters
 * are ignored.
 */
package com.alsavia.di

import com.quanelor.datasource.local.applicationconfig.IsApplicationDebuggedLocalDataSource
import com.quanelor.localdatasource.applicationconfig.IsApplicationDebuggedLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x7: (Scope, DefinitionParameters) -> IsApplicationDebuggedLocalDataSource = { scope: Scope, _: DefinitionParameters ->
    IsApplicationDebuggedLocalDataSourceImpl(context = scope.get())
}

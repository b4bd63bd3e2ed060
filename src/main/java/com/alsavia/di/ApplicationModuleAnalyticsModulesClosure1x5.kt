/*
 * Binds AnalyticsRemoteDataSource to AnalyticsRemoteDataSourceImpl, resolving its analytics
 * argument from the scope by the constructor parameter's type; definition parameters are ignored.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.remotedatasource.analytics.AnalyticsRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x5: (Scope, DefinitionParameters) -> AnalyticsRemoteDataSource = { scope: Scope, _: DefinitionParameters ->
    AnalyticsRemoteDataSourceImpl(
        analytics = scope.get(),
    )
}

/*
 * Builds the remote school data source for Koin and ignores the call parameters.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.map.school.SchoolRemoteDataSource
import com.quanelor.remotedatasource.search.map.school.SchoolRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x20: (Scope, DefinitionParameters) -> SchoolRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolRemoteDataSource {
        // Each scope.get() takes its type from the named constructor parameter, so all four of
        // those types need a Koin definition, or resolution fails.
        return SchoolRemoteDataSourceImpl(
            serviceFactory = scope.get(),
            mapper = scope.get(),
            getCurrentApplicationConfigInteractor = scope.get(),
            getCurrentLanguageInteractor = scope.get()
        )
    }
}

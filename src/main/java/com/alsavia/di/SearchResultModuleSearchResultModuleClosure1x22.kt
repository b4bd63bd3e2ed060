/*
 * Assembles the school repository from a local and a remote data source. Koin resolves both by the
 * types that the SchoolRepositoryImpl constructor declares.
 */
package com.alsavia.di

import com.quanelor.repository.search.map.school.SchoolRepository
import com.quanelor.repository.search.map.school.impl.SchoolRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x22 : (Scope, DefinitionParameters) -> SchoolRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolRepository {
        // Nothing passed at resolution time is used; every dependency comes from the scope.
        return SchoolRepositoryImpl(
            localDataSource = scope.get(),
            remoteDataSource = scope.get()
        )
    }
}

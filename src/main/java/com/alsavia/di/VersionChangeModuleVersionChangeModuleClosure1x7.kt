/*
 * Builds ClearSavedSearchesLocalDataSourceImpl around the DatabaseHelperWrapper obtained from the
 * Koin scope. Like the favorites factories, it does not read the definition parameters.
 */
package com.alsavia.di

import com.quanelor.datasource.local.savedsearch.ClearSavedSearchesLocalDataSource
import com.quanelor.localdatasource.savedsearch.ClearSavedSearchesLocalDataSourceImpl
import com.quanelor.utility.DatabaseHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [ClearSavedSearchesLocalDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x7 : (Scope, DefinitionParameters) -> ClearSavedSearchesLocalDataSource 
{
    // The wrapper is the same type injected into the favorites sources, so all of them work
    // through whatever database instance the scope provides.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearSavedSearchesLocalDataSource =
        ClearSavedSearchesLocalDataSourceImpl(
            scope.get<DatabaseHelperWrapper>()
        )
}

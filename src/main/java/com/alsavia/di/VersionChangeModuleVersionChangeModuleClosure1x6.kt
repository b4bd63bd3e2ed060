/*
 * Builds ClearFavoritesLocalDataSourceImpl around the DatabaseHelperWrapper obtained from the Koin
 * scope. The definition parameters are left unused.
 */
package com.alsavia.di

import com.quanelor.datasource.local.favorite.ClearFavoritesLocalDataSource
import com.quanelor.localdatasource.favorite.ClearFavoritesLocalDataSourceImpl
import com.quanelor.utility.DatabaseHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [ClearFavoritesLocalDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x6 : (Scope, DefinitionParameters) -> ClearFavoritesLocalDataSource {
    /**
     * Resolution throws at this point when the scope has no DatabaseHelperWrapper definition, so
     * that wrapper must be registered first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearFavoritesLocalDataSource =
        ClearFavoritesLocalDataSourceImpl(
            scope.get<DatabaseHelperWrapper>()
        )
}

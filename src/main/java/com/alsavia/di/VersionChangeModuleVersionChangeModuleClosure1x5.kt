/*
 * Builds GetFavoriteListingIdsLocalDataSourceImpl over the DatabaseHelperWrapper resolved from the
 * Koin scope, ignoring the definition parameters passed in.
 */
package com.alsavia.di

import com.quanelor.datasource.local.favorite.GetFavoriteListingIdsLocalDataSource
import com.quanelor.localdatasource.favorite.GetFavoriteListingIdsLocalDataSourceImpl
import com.quanelor.utility.DatabaseHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [GetFavoriteListingIdsLocalDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x5 : (Scope, DefinitionParameters) -> GetFavoriteListingIdsLocalDataSource {
    /**
     * Each call creates a new data source object, while the database wrapper comes from the scope,
     * so sharing depends on that wrapper's registration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFavoriteListingIdsLocalDataSource =
        GetFavoriteListingIdsLocalDataSourceImpl(
            scope.get<DatabaseHelperWrapper>()
        )
}

/*
 * Builds UpdateFavoriteListingIdsLocalDataSourceImpl over the DatabaseHelperWrapper resolved from
 * the Koin scope. It is one of the collaborators the interactor factory resolves, and it ignores
 * the definition parameters.
 */
package com.alsavia.di

import com.quanelor.datasource.local.favorite.UpdateFavoriteListingIdsLocalDataSource
import com.quanelor.localdatasource.favorite.UpdateFavoriteListingIdsLocalDataSourceImpl
import com.quanelor.utility.DatabaseHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [UpdateFavoriteListingIdsLocalDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x8 : (Scope, DefinitionParameters) -> UpdateFavoriteListingIdsLocalDataSource 
{
    // A fresh data source is returned on every invocation, while the wrapper instance it receives
    // depends on how the scope registers DatabaseHelperWrapper.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateFavoriteListingIdsLocalDataSource =
        UpdateFavoriteListingIdsLocalDataSourceImpl(
            scope.get<DatabaseHelperWrapper>()
        )
}

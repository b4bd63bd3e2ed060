/*
 * Registers with Koin one interactor type and seven data-source types for the version-change flow,
 * each through its own separate definition object. Because every binding uses factory, each
 * request for one of these types builds a fresh instance rather than reusing a shared one.
 */
package com.alsavia.di

import com.quanelor.datasource.local.favorite.ClearFavoritesLocalDataSource
import com.quanelor.datasource.local.favorite.GetFavoriteListingIdsLocalDataSource
import com.quanelor.datasource.local.favorite.UpdateFavoriteListingIdsLocalDataSource
import com.quanelor.datasource.local.refvalues.FlagRefValuesAsDirtyLocalDataSource
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.datasource.local.savedsearch.ClearSavedSearchesLocalDataSource
import com.quanelor.datasource.remote.version.GetVersionChangeRemoteDataSource
import com.quanelor.interactor.version.DoVersionChangesInteractor
import org.koin.core.module.Module

// Registers the factories used when applying version changes.
internal object VersionChangeModuleVersionChangeModuleClosure : (Module) -> Unit {
    /**
     * Koin looks definitions up by type only when get() is called, so these registrations must be
     * applied to the module before resolution, though their order does not matter.
     */
    override fun invoke(module: Module) {
        module.factory<DoVersionChangesInteractor>(definition = VersionChangeModuleVersionChangeModuleClosure1x1)
        module.factory<GetVersionChangeRemoteDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x2)
        module.factory<GetRefValuesVersionLocalDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x3)
        module.factory<FlagRefValuesAsDirtyLocalDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x4)
        module.factory<GetFavoriteListingIdsLocalDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x5)
        module.factory<ClearFavoritesLocalDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x6)
        module.factory<ClearSavedSearchesLocalDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x7)
        module.factory<UpdateFavoriteListingIdsLocalDataSource>(definition = VersionChangeModuleVersionChangeModuleClosure1x8)
    }
}

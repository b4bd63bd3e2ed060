/*
 * Builds the version-change interactor by resolving ten collaborators from the Koin scope and
 * handing them positionally to DoVersionChangesInteractorImpl. These are the remote version
 * source, the local sources for reference-value versions, favorites, saved searches and the
 * current board, the board repository and the settings wrapper. Each one must already be
 * resolvable in the scope, or building the interactor fails when this factory runs. The definition
 * parameters are ignored.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.datasource.local.favorite.ClearFavoritesLocalDataSource
import com.quanelor.datasource.local.favorite.GetFavoriteListingIdsLocalDataSource
import com.quanelor.datasource.local.favorite.UpdateFavoriteListingIdsLocalDataSource
import com.quanelor.datasource.local.refvalues.FlagRefValuesAsDirtyLocalDataSource
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.datasource.local.savedsearch.ClearSavedSearchesLocalDataSource
import com.quanelor.datasource.remote.version.GetVersionChangeRemoteDataSource
import com.quanelor.interactor.version.DoVersionChangesInteractor
import com.quanelor.interactor.version.impl.DoVersionChangesInteractorImpl
import com.quanelor.repository.board.BoardRepository
import com.quanelor.utility.SettingsHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [DoVersionChangesInteractor].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x1 : (Scope, DefinitionParameters) -> DoVersionChangesInteractor {
    /**
     * Every get runs on each invocation, so whether collaborators are shared instances depends on
     * how the scope registers them, not on this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoVersionChangesInteractor =
        DoVersionChangesInteractorImpl(
            scope.get<GetVersionChangeRemoteDataSource>(),
            scope.get<GetRefValuesVersionLocalDataSource>(),
            scope.get<FlagRefValuesAsDirtyLocalDataSource>(),
            scope.get<GetFavoriteListingIdsLocalDataSource>(),
            scope.get<ClearFavoritesLocalDataSource>(),
            scope.get<ClearSavedSearchesLocalDataSource>(),
            scope.get<UpdateFavoriteListingIdsLocalDataSource>(),
            scope.get<CurrentBoardLocalDataSource>(),
            scope.get<BoardRepository>(),
            scope.get<SettingsHelperWrapper>(),
        )
}

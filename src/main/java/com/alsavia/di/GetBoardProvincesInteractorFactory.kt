/*
 * Koin definition building GetBoardProvincesInteractorImpl directly on a BoardsLocalDataSource,
 * without going through BoardRepository or the remote source.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.interactor.board.GetBoardProvincesInteractor
import com.quanelor.interactor.board.impl.GetBoardProvincesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBoardProvincesInteractorFactory : Function2<Scope, DefinitionParameters, GetBoardProvincesInteractor> {
    /**
     * Each call resolves a new BoardsLocalDataSourceImpl, which needs a Context definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBoardProvincesInteractor =
        GetBoardProvincesInteractorImpl(scope.get<BoardsLocalDataSource>())
}

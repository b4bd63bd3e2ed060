/*
 * Koin definition building GetBoardsForProvinceInteractorImpl on a BoardsLocalDataSource, with no
 * repository or remote source in between.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.interactor.board.GetBoardsForProvinceInteractor
import com.quanelor.interactor.board.impl.GetBoardsForProvinceInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBoardsForProvinceInteractorFactory : Function2<Scope, DefinitionParameters, GetBoardsForProvinceInteractor> {
    /**
     * Values passed through parametersOf are unused; each call builds a fresh local source
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBoardsForProvinceInteractor =
        GetBoardsForProvinceInteractorImpl(scope.get<BoardsLocalDataSource>())
}

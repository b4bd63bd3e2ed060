/*
 * Koin definition building GetBoardsInteractorImpl on BoardRepository, the only board interactor
 * whose chain reaches the remote source.
 */
package com.alsavia.di

import com.quanelor.interactor.board.GetBoardsInteractor
import com.quanelor.interactor.board.impl.GetBoardsInteractorImpl
import com.quanelor.repository.board.BoardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBoardsInteractorFactory : Function2<Scope, DefinitionParameters, GetBoardsInteractor> {
    /**
     * Resolving the repository also builds both of its data sources.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBoardsInteractor =
        GetBoardsInteractorImpl(scope.get<BoardRepository>())
}

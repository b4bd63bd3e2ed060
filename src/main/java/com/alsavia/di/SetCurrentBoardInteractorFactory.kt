/*
 * Koin definition building SetCurrentBoardInteractorImpl over a CurrentBoardLocalDataSource
 * resolved from the container.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.interactor.board.SetCurrentBoardInteractor
import com.quanelor.interactor.board.impl.SetCurrentBoardInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetCurrentBoardInteractorFactory : Function2<Scope, DefinitionParameters, SetCurrentBoardInteractor> {
    /**
     * Resolution fails if no Context is defined, since the data source factory requires one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetCurrentBoardInteractor =
        SetCurrentBoardInteractorImpl(scope.get<CurrentBoardLocalDataSource>())
}

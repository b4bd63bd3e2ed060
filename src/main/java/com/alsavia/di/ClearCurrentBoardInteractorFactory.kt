/*
 * Koin definition building ClearCurrentBoardInteractorImpl over a container-supplied
 * CurrentBoardLocalDataSource.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.interactor.board.ClearCurrentBoardInteractor
import com.quanelor.interactor.board.impl.ClearCurrentBoardInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearCurrentBoardInteractorFactory : Function2<Scope, DefinitionParameters, ClearCurrentBoardInteractor> {
    /**
     * The source comes from a factory, so it is not the same instance that the get and set
     * interactors receive.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearCurrentBoardInteractor =
        ClearCurrentBoardInteractorImpl(scope.get<CurrentBoardLocalDataSource>())
}

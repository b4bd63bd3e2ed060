/*
 * Koin definition building GetCurrentBoardInteractorImpl over a CurrentBoardLocalDataSource
 * resolved from the container.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.board.impl.GetCurrentBoardInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentBoardInteractorFactory : Function2<Scope, DefinitionParameters, GetCurrentBoardInteractor> {
    /**
     * The set and clear interactors use the same data source type, though each receives its own
     * factory-made instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentBoardInteractor =
        GetCurrentBoardInteractorImpl(scope.get<CurrentBoardLocalDataSource>())
}

/*
 * Builds GetBaseHostUrlInteractorImpl for Koin from three collaborators resolved out of the same
 * scope: the overridden url data source, the current board interactor and the application config
 * base host url interactor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.GetBaseHostUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Base host url from an overridden url, the current board or the application config.
 */
internal object ApplicationModuleApplicationModulesClosure1x20 : (Scope, DefinitionParameters) -> GetBaseHostUrlInteractor {
    /**
     * Named arguments are evaluated in the order written, so a missing OverridenUrlLocalDataSource
     * fails before the two interactors are looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBaseHostUrlInteractor =
        GetBaseHostUrlInteractorImpl(
            overridenUrlLocalDatasource = scope.get<OverridenUrlLocalDataSource>(),
            getCurrentBoardInteractor = scope.get<GetCurrentBoardInteractor>(),
            getApplicationConfigBaseHostUrlInteractor = scope.get<GetApplicationConfigBaseHostUrlInteractor>()
        )
}

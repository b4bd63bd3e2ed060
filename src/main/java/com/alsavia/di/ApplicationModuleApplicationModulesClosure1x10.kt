/*
 * Koin definition that assembles the service URL interactor from four collaborators, each fetched
 * from the requesting scope: the current board, the base host URL, the current application config
 * and the force-use-app-config interactor.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.GetForceUseAppConfigUrlInteractor
import com.quanelor.interactor.urlinteractor.GetServiceUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.GetServiceUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x10 : (Scope, DefinitionParameters) -> GetServiceUrlInteractor {
    /**
     * Each scope.get call needs a matching definition. If any of the four is missing, Koin fails
     * at this point and no implementation is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetServiceUrlInteractor =
        GetServiceUrlInteractorImpl(
            getCurrentBoardInteractor = scope.get<GetCurrentBoardInteractor>(),
            getBaseHostUrlInteractor = scope.get<GetApplicationConfigBaseHostUrlInteractor>(),
            getCurrentApplicationConfigInteractor = scope.get<GetCurrentApplicationConfigInteractor>(),
            getForceUseAppConfigUrlInteractor = scope.get<GetForceUseAppConfigUrlInteractor>()
        )
}

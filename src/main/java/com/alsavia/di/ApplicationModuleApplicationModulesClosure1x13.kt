/*
 * Koin definition for the reset counterpart of 1x12. It passes the same
 * UrlSelectionConfigLocalDataSource type to the reset implementation, so both interactors work
 * through whatever instance the scope resolves for that type.
 */
package com.alsavia.di

import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource
import com.quanelor.interactor.urlinteractor.ResetForceUseAppConfigUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.ResetForceUseAppConfigUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x13 : (Scope, DefinitionParameters) -> ResetForceUseAppConfigUrlInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetForceUseAppConfigUrlInteractor =
        ResetForceUseAppConfigUrlInteractorImpl(
            dataSource = scope.get<UrlSelectionConfigLocalDataSource>()
        )
}

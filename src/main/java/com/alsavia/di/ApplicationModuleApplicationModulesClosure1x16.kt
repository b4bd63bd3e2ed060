/*
 * Koin definition that creates the interactor writing the current application config. It is built
 * on the same ApplicationConfigLocalDataSource type that the reading interactor from 1x15 uses.
 */
package com.alsavia.di

import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.SetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.impl.SetCurrentApplicationConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x16 : (Scope, DefinitionParameters) -> SetCurrentApplicationConfigInteractor {
    /**
     * A new implementation is created on each call to invoke. Whether the data source underneath
     * is shared depends on how that type is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetCurrentApplicationConfigInteractor =
        SetCurrentApplicationConfigInteractorImpl(
            dataSource = scope.get<ApplicationConfigLocalDataSource>()
        )
}

/*
 * Supplies SetSupportedApplicationConfigInteractor instances to Koin: each invoke resolves
 * ApplicationConfigLocalDataSource from the scope and wraps it in a new
 * SetSupportedApplicationConfigInteractorImpl.
 */
package com.alsavia.di

import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.SetSupportedApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.impl.SetSupportedApplicationConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Stores the application configs the app supports through ApplicationConfigLocalDataSource.
 */
internal object ApplicationModuleApplicationModulesClosure1x18 : (Scope, DefinitionParameters) -> SetSupportedApplicationConfigInteractor {
    /**
     * The definition parameters play no part, and resolution fails with Koin's exception when no
     * ApplicationConfigLocalDataSource is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetSupportedApplicationConfigInteractor =
        SetSupportedApplicationConfigInteractorImpl(
            dataSource = scope.get<ApplicationConfigLocalDataSource>()
        )
}

/*
 * Koin definition that creates the interactor reading the current application config through
 * ApplicationConfigLocalDataSource. The service URL interactor assembled in 1x10 resolves this
 * type as one of its dependencies.
 */
package com.alsavia.di

import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.impl.GetCurrentApplicationConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x15 : (Scope, DefinitionParameters) -> GetCurrentApplicationConfigInteractor {
    /**
     * Resolution fails here if no ApplicationConfigLocalDataSource definition can be reached from
     * the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentApplicationConfigInteractor =
        GetCurrentApplicationConfigInteractorImpl(
            dataSource = scope.get<ApplicationConfigLocalDataSource>()
        )
}

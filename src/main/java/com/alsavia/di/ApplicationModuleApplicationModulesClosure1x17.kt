/*
 * Builds a ClearCurrentApplicationConfigInteractor for Koin, creating a new
 * ClearCurrentApplicationConfigInteractorImpl on each invoke around the
 * ApplicationConfigLocalDataSource resolved from the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.ClearCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.impl.ClearCurrentApplicationConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Clears the current application config through ApplicationConfigLocalDataSource.
 */
internal object ApplicationModuleApplicationModulesClosure1x17 : (Scope, DefinitionParameters) -> ClearCurrentApplicationConfigInteractor {
    /**
     * parameters is ignored; scope.get throws if the scope cannot resolve an
     * ApplicationConfigLocalDataSource.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearCurrentApplicationConfigInteractor =
        ClearCurrentApplicationConfigInteractorImpl(
            dataSource = scope.get<ApplicationConfigLocalDataSource>()
        )
}

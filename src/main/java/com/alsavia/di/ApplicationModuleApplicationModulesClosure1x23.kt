/*
 * Builds SetOverridenHttpsUrlInteractorImpl for Koin over the OverridenUrlLocalDataSource in the
 * scope, the same storage type that ApplicationModuleApplicationModulesClosure1x24 clears and
 * ApplicationModuleApplicationModulesClosure1x22 constructs.
 */
package com.alsavia.di

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.urlinteractor.SetOverridenHttpsUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.SetOverridenHttpsUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Writes the overridden https url through OverridenUrlLocalDataSource.
 */
internal object ApplicationModuleApplicationModulesClosure1x23 : (Scope, DefinitionParameters) -> SetOverridenHttpsUrlInteractor {
    /**
     * parameters is ignored, and each invoke makes one new interactor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetOverridenHttpsUrlInteractor =
        SetOverridenHttpsUrlInteractorImpl(
            dataSource = scope.get<OverridenUrlLocalDataSource>()
        )
}

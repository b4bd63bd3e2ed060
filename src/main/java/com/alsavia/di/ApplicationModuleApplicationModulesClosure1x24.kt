/*
 * Supplies ClearOverridenUrlsInteractor to Koin by wrapping the scope's
 * OverridenUrlLocalDataSource in a new ClearOverridenUrlsInteractorImpl; it resolves the same type
 * that ApplicationModuleApplicationModulesClosure1x23 writes through.
 */
package com.alsavia.di

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.urlinteractor.ClearOverridenUrlsInteractor
import com.quanelor.interactor.urlinteractor.impl.ClearOverridenUrlsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Clears the overridden urls through OverridenUrlLocalDataSource.
 */
internal object ApplicationModuleApplicationModulesClosure1x24 : (Scope, DefinitionParameters) -> ClearOverridenUrlsInteractor {
    /**
     * The definition parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearOverridenUrlsInteractor =
        ClearOverridenUrlsInteractorImpl(
            dataSource = scope.get<OverridenUrlLocalDataSource>()
        )
}

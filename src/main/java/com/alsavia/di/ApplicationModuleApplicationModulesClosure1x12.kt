package com.alsavia.di

import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource
import com.quanelor.interactor.urlinteractor.GetForceUseAppConfigUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.GetForceUseAppConfigUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the URL selection config data source in the interactor that reads the force-use-app-config
 * setting. The service URL interactor built in 1x10 takes this interactor as one of its four
 * inputs.
 */
internal object ApplicationModuleApplicationModulesClosure1x12 : (Scope, DefinitionParameters) -> GetForceUseAppConfigUrlInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetForceUseAppConfigUrlInteractor =
        GetForceUseAppConfigUrlInteractorImpl(
            dataSource = scope.get<UrlSelectionConfigLocalDataSource>()
        )
}

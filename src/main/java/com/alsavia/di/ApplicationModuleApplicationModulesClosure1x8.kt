/*
 * Acts as a Koin definition that assembles the base-host URL interactor from the host-type data
 * source and the current application config interactor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.GetApplicationConfigBaseHostUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x8 :
    Function2<Scope, DefinitionParameters, GetApplicationConfigBaseHostUrlInteractor> {
    /**
     * Both dependencies are resolved from the given scope on every call, so a missing definition
     * surfaces here as a Koin resolution error.
     */
    override fun invoke(
        factory: Scope,
        params: DefinitionParameters,
    ): GetApplicationConfigBaseHostUrlInteractor = GetApplicationConfigBaseHostUrlInteractorImpl(
        factory.get<HostTypeLocalDataSource>(),
        factory.get<GetCurrentApplicationConfigInteractor>(),
    )
}

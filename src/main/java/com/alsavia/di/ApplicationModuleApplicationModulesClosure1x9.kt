/*
 * Serves as a Koin definition that produces the service protocol interactor, wired with the
 * host-type data source and the current application config interactor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.urlinteractor.GetServiceProtocolInteractor
import com.quanelor.interactor.urlinteractor.impl.GetServiceProtocolInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x9 :
    Function2<Scope, DefinitionParameters, GetServiceProtocolInteractor> {
    /**
     * Each call resolves both dependencies from the scope and passes them in constructor order;
     * Koin throws if either has no definition.
     */
    override fun invoke(
        factory: Scope,
        params: DefinitionParameters,
    ): GetServiceProtocolInteractor = GetServiceProtocolInteractorImpl(
        factory.get<HostTypeLocalDataSource>(),
        factory.get<GetCurrentApplicationConfigInteractor>(),
    )
}

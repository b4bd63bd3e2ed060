/*
 * Koin definition that builds a new GetCurrentHostTypeInteractorImpl each time it is invoked,
 * taking its HostTypeLocalDataSource from the scope it receives; as a function object it can be
 * passed straight to a module registration.
 */
package com.alsavia.di

import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import com.quanelor.interactor.hosttype.impl.GetCurrentHostTypeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Reads the current host type through HostTypeLocalDataSource.
 */
internal object ApplicationModuleApplicationModulesClosure1x6 : (Scope, DefinitionParameters) -> GetCurrentHostTypeInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentHostTypeInteractor =
        GetCurrentHostTypeInteractorImpl(
            hostTypeLocalDataSource = scope.get<HostTypeLocalDataSource>()
        )
}

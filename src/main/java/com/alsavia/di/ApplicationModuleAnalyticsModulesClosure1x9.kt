/*
 * Builds SetIsApplicationDebuggedInteractorImpl with the debugged-flag local data source and the
 * analytics remote data source, both resolved from the Koin scope by their constructor parameter
 * types; an unregistered one makes the lookup throw.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.SetIsApplicationDebuggedInteractor
import com.quanelor.interactor.applicationconfig.impl.SetIsApplicationDebuggedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x9: (Scope, DefinitionParameters) -> SetIsApplicationDebuggedInteractor = { scope: Scope, _: DefinitionParameters ->
    SetIsApplicationDebuggedInteractorImpl(
        isApplicationDebuggedLocalDataSource = scope.get(),
        analyticsRemoteDataSource = scope.get(),
    )
}

/*
 * Builds SetUserIdInteractorImpl from three scope-resolved dependencies: the user-id creator plus
 * the analytics and crash-logger remote data sources; any unregistered one makes resolution throw.
 */
package com.alsavia.di

import com.quanelor.interactor.user.current.SetUserIdInteractor
import com.quanelor.interactor.user.current.impl.SetUserIdInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x3: (Scope, DefinitionParameters) -> SetUserIdInteractor = { scope: Scope, _: DefinitionParameters ->
    SetUserIdInteractorImpl(
        createUserIdInteractor = scope.get(),
        analyticsRemoteDataSource = scope.get(),
        crashLoggerRemoteDataSource = scope.get(),
    )
}

package com.alsavia.di

import com.quanelor.interactor.user.current.SetUserTypeInteractor
import com.quanelor.interactor.user.current.impl.SetUserTypeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Sets the user type on both the analytics and the crash logger remote data sources.
 */
internal val ApplicationModuleAnalyticsModulesClosure1x2: (Scope, DefinitionParameters) -> SetUserTypeInteractor = { scope: Scope, _: DefinitionParameters ->
    SetUserTypeInteractorImpl(
        isApplicationFreeInteractor = scope.get(),
        analyticsRemoteDataSource = scope.get(),
        crashLoggerRemoteDataSource = scope.get(),
    )
}

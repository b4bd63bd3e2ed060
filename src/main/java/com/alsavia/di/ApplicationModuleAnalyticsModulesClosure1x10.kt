/*
 * Koin definition building IsApplicationFreeInteractorImpl; scope.get() infers the needed type
 * from the named constructor parameter, so that dependency must be registered or resolution fails.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.IsApplicationFreeInteractor
import com.quanelor.interactor.applicationconfig.impl.IsApplicationFreeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x10: (Scope, DefinitionParameters) -> IsApplicationFreeInteractor = { scope: Scope, _: DefinitionParameters ->
    IsApplicationFreeInteractorImpl(
        getCurrentApplicationConfigInteractor = scope.get(),
    )
}

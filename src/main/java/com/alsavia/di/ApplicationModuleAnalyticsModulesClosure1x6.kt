/*
 * Builds IsApplicationActiveInteractorImpl from the debugged-check and current-host-type
 * interactors, both resolved from the Koin scope by constructor parameter type; definition
 * parameters are ignored.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.IsApplicationActiveInteractor
import com.quanelor.interactor.applicationconfig.impl.IsApplicationActiveInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x6: (Scope, DefinitionParameters) -> IsApplicationActiveInteractor = { scope: Scope, _: DefinitionParameters ->
    IsApplicationActiveInteractorImpl(
        isApplicationDebuggedInteractor = scope.get(),
        getCurrentHostTypeInteractor = scope.get(),
    )
}

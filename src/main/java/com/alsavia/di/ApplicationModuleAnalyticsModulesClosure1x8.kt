/*
 * Wraps the scope-resolved data source, whose type comes from the dataSource constructor
 * parameter, in IsApplicationDebuggedInteractorImpl; definition parameters are unused.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.IsApplicationDebuggedInteractor
import com.quanelor.interactor.applicationconfig.impl.IsApplicationDebuggedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x8: (Scope, DefinitionParameters) -> IsApplicationDebuggedInteractor = { scope: Scope, _: DefinitionParameters ->
    IsApplicationDebuggedInteractorImpl(
        dataSource = scope.get(),
    )
}

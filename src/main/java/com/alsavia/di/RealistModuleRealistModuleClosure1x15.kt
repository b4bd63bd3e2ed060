/*
 * Builds IsRealistAvailableInteractorImpl on the session-id repository from the Koin scope, the
 * same repository type the session-id update interactor is built on.
 */
package com.alsavia.di

import com.quanelor.interactor.realist.IsRealistAvailableInteractor
import com.quanelor.interactor.realist.impl.IsRealistAvailableInteractorImpl
import com.quanelor.repository.realist.RealistSessionIdRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x15: (Scope, DefinitionParameters) -> IsRealistAvailableInteractor =
    { scope, _ ->
        IsRealistAvailableInteractorImpl(scope.get<RealistSessionIdRepository>())
    }

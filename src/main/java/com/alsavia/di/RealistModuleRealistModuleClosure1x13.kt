/*
 * Produces the interactor that updates the session id, wiring it to whatever
 * RealistSessionIdRepository the Koin scope resolves; the parameters argument goes unused.
 */
package com.alsavia.di

import com.quanelor.interactor.realist.UpdateRealistSessionIdInteractor
import com.quanelor.interactor.realist.impl.UpdateRealistSessionIdInteractorImpl
import com.quanelor.repository.realist.RealistSessionIdRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x13: (Scope, DefinitionParameters) -> UpdateRealistSessionIdInteractor =
    { scope, _ ->
        UpdateRealistSessionIdInteractorImpl(scope.get<RealistSessionIdRepository>())
    }

/*
 * Builds AreRealistMapOptionsAvailableInteractorImpl around the IsUserFeatureAllowedInteractor
 * resolved from the Koin scope, so that interactor must be resolvable there; definition parameters
 * are ignored.
 */
package com.alsavia.di

import com.quanelor.interactor.realist.AreRealistMapOptionsAvailableInteractor
import com.quanelor.interactor.realist.impl.AreRealistMapOptionsAvailableInteractorImpl
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x14: (Scope, DefinitionParameters) -> AreRealistMapOptionsAvailableInteractor =
    { scope, _ ->
        AreRealistMapOptionsAvailableInteractorImpl(scope.get<IsUserFeatureAllowedInteractor>())
    }

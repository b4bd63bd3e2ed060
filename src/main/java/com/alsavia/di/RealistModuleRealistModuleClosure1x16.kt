/*
 * Builds HasRealistPermissionInteractorImpl from the IsUserFeatureAllowedInteractor in the Koin
 * scope, the same dependency the map-options availability interactor receives; definition
 * parameters go unused.
 */
package com.alsavia.di

import com.quanelor.interactor.realist.HasRealistPermissionInteractor
import com.quanelor.interactor.realist.impl.HasRealistPermissionInteractorImpl
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x16: (Scope, DefinitionParameters) -> HasRealistPermissionInteractor =
    { scope, _ ->
        HasRealistPermissionInteractorImpl(scope.get<IsUserFeatureAllowedInteractor>())
    }

/*
 * Koin definition closure building the interactor that updates the current branding config, wired
 * to the same current-config local data source type the getter uses.
 */
package com.alsavia.di

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.interactor.branding.current.UpdateCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.current.impl.UpdateCurrentBrandingConfigInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x8 : Function2<Scope, DefinitionParameters, UpdateCurrentBrandingConfigInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateCurrentBrandingConfigInteractor {
        // The parameters are ignored; the data source comes from the scope.
        return UpdateCurrentBrandingConfigInteractorImpl(scope.get<CurrentBrandingConfigLocalDataSource>())
    }
}

/*
 * Koin definition closure for the interactor that clears the current branding config, backed by
 * the scope's current-config local data source.
 */
package com.alsavia.di

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.current.impl.ClearCurrentBrandingConfigInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x9 : Function2<Scope, DefinitionParameters, ClearCurrentBrandingConfigInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearCurrentBrandingConfigInteractor {
        // Whether this gets a shared or fresh data source depends on its Koin declaration, not on
        // this closure.
        return ClearCurrentBrandingConfigInteractorImpl(scope.get<CurrentBrandingConfigLocalDataSource>())
    }
}

/*
 * Koin definition closure that assembles the current-branding-config getter from two scope
 * lookups: the stored current-config source and the default-colors interactor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.interactor.branding.current.GetCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.current.impl.GetCurrentBrandingConfigInteractorImpl
import com.quanelor.interactor.branding.defaultconfig.GetDefaultBrandingColorsInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x7 : Function2<Scope, DefinitionParameters, GetCurrentBrandingConfigInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentBrandingConfigInteractor {
        // Arguments are resolved in constructor order; both types must be defined in the Koin
        // modules, or get throws when this closure runs.
        return GetCurrentBrandingConfigInteractorImpl(
            scope.get<CurrentBrandingConfigLocalDataSource>(),
            scope.get<GetDefaultBrandingColorsInteractor>()
        )
    }
}

/*
 * Provides the interactor that reads the branding config, constructed over the config remote data
 * source defined in RefValueModuleBrandingModuleClosure1x15.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.interactor.branding.settings.config.GetBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.config.impl.GetBrandingConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x16 :
    (Scope, DefinitionParameters) -> GetBrandingConfigInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBrandingConfigInteractor {
        // Reading and updating use the same source type, so both interactors talk to whatever
        // single binding the scope holds for it.
        val source: BrandingConfigRemoteDataSource = scope.get()
        return GetBrandingConfigInteractorImpl(source)
    }
}

/*
 * Provides the interactor that writes the branding config, over the same remote data source type
 * the read interactor uses.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.interactor.branding.settings.config.UpdateBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.config.impl.UpdateBrandingConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x17 :
    (Scope, DefinitionParameters) -> UpdateBrandingConfigInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateBrandingConfigInteractor {
        val source: BrandingConfigRemoteDataSource = scope.get()
        // Only the data source is passed, so any conversion before sending happens inside the
        // implementation or the source's mapper.
        return UpdateBrandingConfigInteractorImpl(source)
    }
}

/*
 * Wires the interactor that loads all branding presets onto the preset remote data source, which
 * RefValueModuleBrandingModuleClosure1x12 provides to the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.branding.BrandingPresetRemoteDataSource
import com.quanelor.interactor.branding.settings.preset.GetAllBrandingPresetsInteractor
import com.quanelor.interactor.branding.settings.preset.impl.GetAllBrandingPresetsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x13 :
    (Scope, DefinitionParameters) -> GetAllBrandingPresetsInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllBrandingPresetsInteractor {
        // Resolution here triggers that other definition, so the ServiceFactory and mapper must
        // also be resolvable when this runs.
        val source: BrandingPresetRemoteDataSource = scope.get()
        return GetAllBrandingPresetsInteractorImpl(source)
    }
}

/*
 * Creates the remote data source for branding presets from the shared ServiceFactory and the
 * preset entity mapper. The presets interactor definition in
 * RefValueModuleBrandingModuleClosure1x13 asks the scope for this source's interface type.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.branding.BrandingPresetRemoteDataSource
import com.quanelor.remotedatasource.branding.preset.BrandingPresetRemoteDataSourceImpl
import com.quanelor.remotedatasource.branding.preset.mapper.BrandingPresetRemoteEntityMapper
import com.quanelor.remotedatasource.common.ServiceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x12 :
    (Scope, DefinitionParameters) -> BrandingPresetRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandingPresetRemoteDataSource {
        val factory: ServiceFactory = scope.get()
        val mapper: BrandingPresetRemoteEntityMapper = scope.get()
        // The implementation is returned under its interface type, so consumers resolve
        // BrandingPresetRemoteDataSource rather than the concrete class.
        return BrandingPresetRemoteDataSourceImpl(factory, mapper)
    }
}

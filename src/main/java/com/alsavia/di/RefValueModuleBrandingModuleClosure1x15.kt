/*
 * Builds the remote data source for the editable branding config from the ServiceFactory and the
 * editable config mapper. Both the get and update config interactors resolve this source by its
 * interface type.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.remotedatasource.branding.settings.config.BrandingConfigRemoteDataSourceImpl
import com.quanelor.remotedatasource.branding.settings.config.mapper.EditableBrandingConfigRemoteEntityMapper
import com.quanelor.remotedatasource.common.ServiceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x15 :
    (Scope, DefinitionParameters) -> BrandingConfigRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandingConfigRemoteDataSource {
        val factory: ServiceFactory = scope.get()
        // This mapper is produced by RefValueModuleBrandingModuleClosure1x2, which itself needs an
        // AbsoluteUrlMapper in scope.
        val mapper: EditableBrandingConfigRemoteEntityMapper = scope.get()
        return BrandingConfigRemoteDataSourceImpl(factory, mapper)
    }
}

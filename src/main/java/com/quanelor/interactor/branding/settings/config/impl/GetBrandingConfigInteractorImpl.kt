/*
 * Loads the custom branding config by calling the remote data source.
 */
package com.quanelor.interactor.branding.settings.config.impl

import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig
import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.interactor.branding.settings.config.GetBrandingConfigInteractor

class GetBrandingConfigInteractorImpl(
    private val brandingConfigRemoteDataSource: BrandingConfigRemoteDataSource): GetBrandingConfigInteractor {

    override suspend fun execute(): Response<EditableBrandingConfig.CustomBrandingConfig> {
        // There is no caching or mapping at this layer; the caller receives the remote source's
        // Response unchanged, success or failure.
        return brandingConfigRemoteDataSource.get()
    }
}

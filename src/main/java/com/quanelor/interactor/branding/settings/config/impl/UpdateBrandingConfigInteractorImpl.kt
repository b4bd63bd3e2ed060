/*
 * Sends an edited branding config to the remote data source's update and returns its Response to
 * the caller.
 */
package com.quanelor.interactor.branding.settings.config.impl

import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig
import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.interactor.branding.settings.config.UpdateBrandingConfigInteractor

class UpdateBrandingConfigInteractorImpl(
    private val brandingConfigRemoteDataSource: BrandingConfigRemoteDataSource): UpdateBrandingConfigInteractor {

    override suspend fun execute(
        editableBrandingConfig: EditableBrandingConfig): Response<Boolean?> {
        // Whatever EditableBrandingConfig subtype the caller passes goes through as is, with no
        // validation or transformation here.
        return brandingConfigRemoteDataSource.update(editableBrandingConfig)
    }
}

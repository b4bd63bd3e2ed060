/*
 * Reads the custom branding config remotely; update accepts any EditableBrandingConfig and reports
 * the outcome as a Response of Boolean.
 */
package com.quanelor.datasource.remote.branding

import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig

interface BrandingConfigRemoteDataSource {

    suspend fun get(): Response<EditableBrandingConfig.CustomBrandingConfig>
    suspend fun update(brandingConfig: EditableBrandingConfig): Response<Boolean>
}

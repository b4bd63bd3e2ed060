/*
 * Contract for loading the custom branding config as a suspending call wrapped in Response.
 */
package com.quanelor.interactor.branding.settings.config

import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig

interface GetBrandingConfigInteractor {

    suspend fun execute(): Response<EditableBrandingConfig.CustomBrandingConfig>
}

/*
 * Contract for submitting an edited branding config; the result is a Response holding a nullable
 * Boolean.
 */
package com.quanelor.interactor.branding.settings.config

import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig

interface UpdateBrandingConfigInteractor {

    suspend fun execute(
        editableBrandingConfig: EditableBrandingConfig): Response<Boolean?>
}

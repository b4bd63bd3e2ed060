/*
 * Contract for replacing the current branding configuration with the given one.
 */
package com.quanelor.interactor.branding.current

import com.quanelor.data.branding.BrandingConfig

interface UpdateCurrentBrandingConfigInteractor {

    fun execute(brandingConfig: BrandingConfig)
}

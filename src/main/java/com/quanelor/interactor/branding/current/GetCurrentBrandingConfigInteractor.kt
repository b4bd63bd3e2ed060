/*
 * Contract for getting the current branding configuration; the result type is non-null.
 */
package com.quanelor.interactor.branding.current

import com.quanelor.data.branding.BrandingConfig

interface GetCurrentBrandingConfigInteractor {

    fun execute(): BrandingConfig
}

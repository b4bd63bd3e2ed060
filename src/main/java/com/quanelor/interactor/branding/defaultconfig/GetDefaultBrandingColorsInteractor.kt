/*
 * Contract for obtaining the default branding colors, always as a non-null value.
 */
package com.quanelor.interactor.branding.defaultconfig

import com.quanelor.data.branding.BrandingColors

interface GetDefaultBrandingColorsInteractor {

    fun execute(): BrandingColors
}

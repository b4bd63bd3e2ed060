/*
 * Supplies the current branding config by reading the locally stored one. When none is stored, it
 * builds a fallback from a default-constructed BrandingBanner and the colors from
 * GetDefaultBrandingColorsInteractor. Callers therefore always get a non-null config.
 */
package com.quanelor.interactor.branding.current.impl

import com.quanelor.data.branding.BrandingBanner
import com.quanelor.data.branding.BrandingConfig
import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.interactor.branding.current.GetCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.defaultconfig.GetDefaultBrandingColorsInteractor

class GetCurrentBrandingConfigInteractorImpl(
    private val currentBrandingConfigLocalDataSource: CurrentBrandingConfigLocalDataSource,
    private val getDefaultBrandingColorsInteractor: GetDefaultBrandingColorsInteractor
) : GetCurrentBrandingConfigInteractor {

    override fun execute(): BrandingConfig {
        // The right side of the elvis runs only on null, so default colors are fetched only when
        // nothing is stored; a stored config is returned unchanged.
        return currentBrandingConfigLocalDataSource.get() ?: BrandingConfig(
            BrandingBanner(),
            getDefaultBrandingColorsInteractor.execute()
        )
    }
}

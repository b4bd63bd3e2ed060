/*
 * Saves a new current branding config by handing it to the local data source, which the get
 * interactor also reads.
 */
package com.quanelor.interactor.branding.current.impl

import com.quanelor.data.branding.BrandingConfig
import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.interactor.branding.current.UpdateCurrentBrandingConfigInteractor

class UpdateCurrentBrandingConfigInteractorImpl(
    private val currentBrandingConfigLocalDataSource: CurrentBrandingConfigLocalDataSource
) : UpdateCurrentBrandingConfigInteractor {

    /**
     * The expression body returns update()'s result, which must be Unit to match the interface.
     */
    override fun execute(brandingConfig: BrandingConfig) =
        currentBrandingConfigLocalDataSource.update(brandingConfig)
}

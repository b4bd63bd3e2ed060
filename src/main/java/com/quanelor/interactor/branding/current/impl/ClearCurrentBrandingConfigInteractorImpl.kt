/*
 * Clears the current branding config by delegating to its local data source, with no other work.
 */
package com.quanelor.interactor.branding.current.impl

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor

class ClearCurrentBrandingConfigInteractorImpl(
    private val currentBrandingConfigLocalDataSource: CurrentBrandingConfigLocalDataSource
) : ClearCurrentBrandingConfigInteractor {

    /**
     * The expression body returns clean()'s result, so clean() must return Unit to satisfy the
     * interface.
     */
    override fun execute() =
        currentBrandingConfigLocalDataSource.clean()
}

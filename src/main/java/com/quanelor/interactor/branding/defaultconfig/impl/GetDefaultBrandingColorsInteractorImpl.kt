/*
 * Resolves the default branding colors by preferring the locally stored set and falling back to
 * the generic resource fetcher when nothing is stored.
 */
package com.quanelor.interactor.branding.defaultconfig.impl

import com.quanelor.data.branding.BrandingColors
import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource
import com.quanelor.interactor.branding.defaultconfig.DefaultBrandingColorsGenericResourceFetcher
import com.quanelor.interactor.branding.defaultconfig.GetDefaultBrandingColorsInteractor

class GetDefaultBrandingColorsInteractorImpl(
    private val defaultBrandingColorsLocalDataSource: DefaultBrandingColorsLocalDataSource,
    private val defaultBrandingColorsGenericResourceFetcher: DefaultBrandingColorsGenericResourceFetcher) : GetDefaultBrandingColorsInteractor {

    /**
     * The elvis operator consults the fetcher only when the local source returns null, so any
     * stored value wins, even one equal to the generic defaults.
     */
    override fun execute(): BrandingColors = defaultBrandingColorsLocalDataSource.get()
        ?: defaultBrandingColorsGenericResourceFetcher.getDefaultColors()
}

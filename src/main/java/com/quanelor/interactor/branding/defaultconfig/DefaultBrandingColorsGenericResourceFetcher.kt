/*
 * Abstracts a source of generic fallback branding colors, used when no default colors are stored
 * locally.
 */
package com.quanelor.interactor.branding.defaultconfig

import com.quanelor.data.branding.BrandingColors

interface DefaultBrandingColorsGenericResourceFetcher {

    fun getDefaultColors(): BrandingColors
}

/*
 * Declares a local store for one set of branding colors; get is nullable, so callers must handle
 * the case where no colors are returned.
 */
package com.quanelor.datasource.local.branding

import com.quanelor.data.branding.BrandingColors

interface DefaultBrandingColorsLocalDataSource {
    fun get(): BrandingColors?
    fun update(brandingColors: BrandingColors)
    fun clean()
}

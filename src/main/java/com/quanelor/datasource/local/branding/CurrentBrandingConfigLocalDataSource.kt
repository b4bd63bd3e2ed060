/*
 * Declares a local store for one branding config; get is nullable, so callers must handle the case
 * where no config is returned.
 */
package com.quanelor.datasource.local.branding

import com.quanelor.data.branding.BrandingConfig

interface CurrentBrandingConfigLocalDataSource {
    fun get(): BrandingConfig?
    fun update(brandingConfig: BrandingConfig)
    fun clean()
}

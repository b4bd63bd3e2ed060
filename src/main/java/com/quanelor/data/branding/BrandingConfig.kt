package com.quanelor.data.branding

/**
 * Holds information about certain branding config.
 *
 * @property banner banner, that should be displayed under specific config
 * @property colors colors, which should be displayed under specific config
 */
data class BrandingConfig(
    val banner: BrandingBanner,
    val colors: BrandingColors,
)

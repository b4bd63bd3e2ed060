package com.quanelor.data.branding

/**
 * Represents available preset data entry.
 *
 * @property presetId unique identifier
 * @property presetName name of the config
 * @property bannerUrl URL to the banner image
 * @property colors color definition
 */
data class BrandingPreset(
    val presetId: String,
    val presetName: String,
    val bannerUrl: String,
    val colors: BrandingColors,
)

package com.quanelor.data.branding

/**
 * Holds information about banner, which should be displayed on certain branding config.
 *
 * @property fileName name of associated file with banner
 * @property url URL of banner
 */
data class BrandingBanner(
    val fileName: String = "",
    val url: String = "",
)

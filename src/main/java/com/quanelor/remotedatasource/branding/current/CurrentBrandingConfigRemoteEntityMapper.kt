/*
 * Builds a BrandingConfig from an untyped map. The banner takes the top-level "name" and "url"
 * values, and the URL is passed through absoluteUrlMapper.toDataUrl. The colors come from a map
 * nested at "attributes" then "colors" and are handed to BrandingColorsRemoteEntityMapper.
 */
package com.quanelor.remotedatasource.branding.current

import com.quanelor.data.Color
import com.quanelor.data.branding.BrandingBanner
import com.quanelor.data.branding.BrandingColors
import com.quanelor.data.branding.BrandingConfig
import com.quanelor.remotedatasource.refvalues.branding.BrandingColorsRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper

class CurrentBrandingConfigRemoteEntityMapper(
    private val absoluteUrlMapper: AbsoluteUrlMapper,
) {

    fun toEntity(brandingConfigMap: Map<String, Any>): BrandingConfig {
        return BrandingConfig(
                    banner = brandingConfigMap.toBrandingBannerEntity(),
                    colors = brandingConfigMap.toBrandingColorsEntity(),
                )
    }

    private fun Map<String, Any>.toBrandingBannerEntity(): BrandingBanner {
        // A missing or null "name" becomes an empty file name rather than the text "null".
        val name = this["name"]?.toString().orEmpty()
        // A missing "url" still reaches toDataUrl, as an empty string.
        val url = absoluteUrlMapper.toDataUrl(this["url"]?.toString().orEmpty())
        return BrandingBanner(
            fileName = name,
            url = url,
        )
    }

    private fun Map<String, Any>.toBrandingColorsEntity(): BrandingColors {
        // Both as? casts yield null for a missing or non-map value. The inner cast only checks
        // that the value is a Map, because generic types are erased at runtime, so its values are
        // not checked to be strings here.
        val colorsMap = ((this["attributes"] as? Map<*, *>)?.get("colors") as? Map<String, String>)
        //TODO: esto es necesario harcodearlo? porque es un color en sí mismo?
        return if (colorsMap != null) {
            BrandingColorsRemoteEntityMapper().toEntity(colorsMap)
        } else {
            // This is the fallback when no colors map is found: each of the three colors is a
            // default-constructed Color.
            BrandingColors(
                primary = Color(),
                accent = Color(),
                variant = Color()
            )
        }
    }

}

/*
 * Converts branding colours between the remote map and the BrandingColors entity in both
 * directions, using the same three keys each way. toEntity wraps each string value in a Color.
 * fromEntity writes each colour back as hex without the leading hash sign.
 */
package com.quanelor.remotedatasource.refvalues.branding

import com.quanelor.data.Color
import com.quanelor.data.branding.BrandingColors
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class BrandingColorsRemoteEntityMapper {

  fun toEntity(data: Map<*, *>): BrandingColors =
    BrandingColors(
      primary = getColor(KEY_PRIMARY, data),
      accent = getColor(KEY_ACCENT, data),
      variant = getColor(KEY_VARIANT, data)
    )

  private fun getColor(colorKey: String?, data: Map<*, *>): Color =
    Color(RemoteServiceUtil.getKeyValueAsString(colorKey, data, ""))

  fun fromEntity(brandingColors: BrandingColors): Map<String, String> = mapOf(
    KEY_PRIMARY to brandingColors.primary.toHexWithoutHashTag(),
    KEY_ACCENT to brandingColors.accent.toHexWithoutHashTag(),
    KEY_VARIANT to brandingColors.variant.toHexWithoutHashTag()
  )

  private companion object {
    // Remote names differ from the entity fields: primary is stored under "header", accent under
    // "main" and variant under "secondary".
    const val KEY_PRIMARY = "header"
    const val KEY_ACCENT = "main"
    const val KEY_VARIANT = "secondary"
  }
}

/*
 * Builds the app's default branding colors from its color resources: the primary, secondary and
 * primary-variant resources are each resolved through the context and turned into a six-digit hex
 * Color.
 */
package com.alsavia.ui.branding

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.quanelor.data.Color
import com.quanelor.data.branding.BrandingColors
import com.quanelor.interactor.branding.defaultconfig.DefaultBrandingColorsGenericResourceFetcher
import com.alsavia.R

class DefaultBrandingColorsGenericResourceFetcherImpl(
    private val context: Context
) : DefaultBrandingColorsGenericResourceFetcher {

    override fun getDefaultColors() =
        BrandingColors(
            getHexColor(R.color.primary_color),
            getHexColor(R.color.secondary_color),
            getHexColor(R.color.primary_color_variant)
        )

    // Drops the alpha byte of the resolved ARGB color
    private fun getHexColor(@ColorRes colorId: Int): Color {
        // An opaque 0xFF1A2B3C resolves to "ff1a2b3c", and substring(2) leaves "1a2b3c".
        val color =
            Integer.toHexString(ContextCompat.getColor(context, colorId))
                .substring(2)

        return Color(color)
    }
}

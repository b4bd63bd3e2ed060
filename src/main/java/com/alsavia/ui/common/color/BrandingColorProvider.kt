/*
 * Resolves branding colors to Android color ints. Each color getter reads the application config
 * on every call. When isFree is true it takes the color from the current branding config,
 * otherwise from the resource fetcher's default colors. The chosen value is formatted by
 * toHexWithHashTag and parsed by ColorParser. The last two methods return the default colors and
 * current config as they are, without parsing.
 */
package com.alsavia.ui.common.color

import com.quanelor.data.branding.BrandingColors
import com.quanelor.data.branding.BrandingConfig
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.branding.current.GetCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.defaultconfig.DefaultBrandingColorsGenericResourceFetcher
import com.quanelor.interactor.branding.defaultconfig.GetDefaultBrandingColorsInteractor

/**
 * Handles retrieving the currently applied colors.
 */
class BrandingColorProvider(
    private val colorParser: ColorParser,
    private val getApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val getCurrentBrandingConfigInteractor: GetCurrentBrandingConfigInteractor,
    private val defaultBrandingColorsGenericResourceFetcher: DefaultBrandingColorsGenericResourceFetcher,
    private val getDefaultBrandingColorsInteractor: GetDefaultBrandingColorsInteractor
) {

    fun getPrimaryColor(): Int {
        // The config is fetched again on each call, so a change to isFree shows up on the next
        // color request.
        val primaryColorString = if (getApplicationConfigInteractor.execute().isFree)
            getCurrentBrandingConfigInteractor.execute().colors.primary.toHexWithHashTag()
        else
            defaultBrandingColorsGenericResourceFetcher.getDefaultColors().primary.toHexWithHashTag()

        // Color.parseColor throws IllegalArgumentException if the string is not a color format it
        // accepts.
        return colorParser.parse(primaryColorString)
    }

    fun getAccentColor(): Int {
        val accentColorString = if (getApplicationConfigInteractor.execute().isFree)
            getCurrentBrandingConfigInteractor.execute().colors.accent.toHexWithHashTag()
        else
            defaultBrandingColorsGenericResourceFetcher.getDefaultColors().accent.toHexWithHashTag()

        return colorParser.parse(accentColorString)
    }

    fun getVariantColor(): Int {
        val variantColorString = if (getApplicationConfigInteractor.execute().isFree)
            getCurrentBrandingConfigInteractor.execute().colors.variant.toHexWithHashTag()
        else
            defaultBrandingColorsGenericResourceFetcher.getDefaultColors().variant.toHexWithHashTag()

        return colorParser.parse(variantColorString)
    }

    /**
     * Reads from the default-colors interactor, not from the resource fetcher that the getters
     * above use for their non-free branch.
     */
    fun getDefaultBrandingColors(): BrandingColors =
        getDefaultBrandingColorsInteractor.execute()

    fun getCurrentBrandingConfig(): BrandingConfig =
        getCurrentBrandingConfigInteractor.execute()
}

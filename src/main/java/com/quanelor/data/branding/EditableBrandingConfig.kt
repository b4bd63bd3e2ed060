package com.quanelor.data.branding

/**
 * Represents editable branding config.
 *
 * @property type type of editable config
 */
sealed class EditableBrandingConfig(open val type: Int = 0) {

    /**
     * Represents custom config with all fields editable.
     *
     * @property type type of editable config
     * @property presetId selected config from list of available presets
     * @property colors represents color config type of [BrandingConfig]
     * @property bannerAction represents action, which should be made with banner of [BrandingConfig]
     * @property bannerContent represents content of banner file
     * @property bannerUrl URL of current banner
     */
    data class CustomBrandingConfig(
        override val type: Int = 0,
        val presetId: String? = null,
        val bannerAction: BannerAction? = null,
        val bannerContent: String? = null,
        val bannerUrl: String? = null,
        val colors: BrandingColors? = null,
    ) : EditableBrandingConfig(type)

    /**
     * Represents preset config with only preset selection field editable.
     *
     * @property type type of editable config
     * @property presetId selected config from list of available presets
     */
    data class PresetBrandingConfig(
        override val type: Int,
        val presetId: String,
    ) : EditableBrandingConfig(type)
}

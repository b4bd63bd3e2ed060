/*
 * Converts between the domain branding configuration and the remote picture entity, in both
 * directions. Reading always produces a custom config: the banner URL becomes a data URL, and the
 * three remote color fields map onto primary, accent and variant. Writing branches on the config's
 * subtype. A custom config carries banner name, content, URL and hex colors, while a preset config
 * sends only type and preset id.
 */
package com.quanelor.remotedatasource.branding.settings.config.mapper

import com.quanelor.data.Color
import com.quanelor.data.branding.BannerAction
import com.quanelor.data.branding.BrandingColors
import com.quanelor.data.branding.EditableBrandingConfig
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntity
import com.quanelor.utility.AbsoluteUrlMapper

class EditableBrandingConfigRemoteEntityMapper(
    private val absoluteUrlMapper: AbsoluteUrlMapper
) {

    /**
     * The entity's name is never read back, so bannerAction is always null here; the action only
     * flows outward through toBannerName.
     */
    fun toBrandingConfig(remoteEntity: PictureRemoteEntity): EditableBrandingConfig.CustomBrandingConfig {
        return EditableBrandingConfig.CustomBrandingConfig(
            type = remoteEntity.type,
            presetId = remoteEntity.presetId,
            bannerAction = null,
            bannerContent = remoteEntity.content,
            bannerUrl = remoteEntity.url.toBannerUrl(),
            colors = remoteEntity.toBrandingColors()
        )
    }

    private fun String?.toBannerUrl(): String? {
        return this?.toDataUrl()
    }

    private fun String.toDataUrl(): String {
        return absoluteUrlMapper.toDataUrl(this)
    }

    /**
     * Returns null when either attributes or colors is missing; header becomes primary, main
     * becomes accent and secondary becomes variant, the reverse of toPictureAttributeRemoteEntity.
     */
    private fun PictureRemoteEntity.toBrandingColors(): BrandingColors? {
        return attributes?.colors?.let { entity ->
            return BrandingColors(
                primary = Color(entity.header),
                accent = Color(entity.main),
                variant = Color(entity.secondary)
            )
        }
    }

    /**
     * The when has no else branch, so a new subtype of EditableBrandingConfig needs its own branch
     * here.
     */
    fun toPictureRemoteEntity(brandingConfig: EditableBrandingConfig): PictureRemoteEntity {
        return when (brandingConfig) {
            is EditableBrandingConfig.CustomBrandingConfig -> {
                toCustomBrandingConfig(brandingConfig)
            }

            is EditableBrandingConfig.PresetBrandingConfig -> {
                toPresetBrandingConfig(brandingConfig)
            }
        }
    }

    private fun toCustomBrandingConfig(customBrandingConfig: EditableBrandingConfig.CustomBrandingConfig): PictureRemoteEntity {
        return PictureRemoteEntity(
            type = customBrandingConfig.type,
            presetId = customBrandingConfig.presetId,
            name = customBrandingConfig.bannerAction.toBannerName(),
            content = customBrandingConfig.bannerContent,
            url = customBrandingConfig.bannerUrl,
            attributes = customBrandingConfig.toPictureAttributeRemoteEntity()
        )
    }

    /**
     * Turns the requested banner action into the name sent to the remote side; with no action, the
     * name stays null.
     */
    private fun BannerAction?.toBannerName(): String? {
        return when (this) {
            BannerAction.UPDATE -> {
                "newlogo"
            }

            BannerAction.REMOVE -> {
                "nologo"
            }

            null -> {
                null
            }
        }
    }

    /**
     * Colors are written as hex strings without a leading hash; when colors is null, the
     * attributes are null as well.
     */
    private fun EditableBrandingConfig.CustomBrandingConfig.toPictureAttributeRemoteEntity(): PictureRemoteEntity.PictureAttributeRemoteEntity? {
        return colors?.let { brandingColors ->
            PictureRemoteEntity.PictureAttributeRemoteEntity(
                PictureRemoteEntity.PictureColorsRemoteEntity(
                    header = brandingColors.primary.toHexWithoutHashTag(),
                    main = brandingColors.accent.toHexWithoutHashTag(),
                    secondary = brandingColors.variant.toHexWithoutHashTag(),
                )
            )
        }
    }

    /**
     * Sets only type and presetId; every other entity field keeps its constructor default.
     */
    private fun toPresetBrandingConfig(presetBrandingConfig: EditableBrandingConfig.PresetBrandingConfig): PictureRemoteEntity {
        return PictureRemoteEntity(
            type = presetBrandingConfig.type,
            presetId = presetBrandingConfig.presetId
        )
    }
}

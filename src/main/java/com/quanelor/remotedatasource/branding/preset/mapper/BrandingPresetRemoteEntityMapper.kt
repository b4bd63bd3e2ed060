/*
 * Turns one preset entity from the response into a BrandingPreset. The id and name are copied, the
 * banner URL goes through absoluteUrlMapper.toDataUrl, and the colors go to
 * BrandingColorsRemoteEntityMapper, the same mapper the current-config mapper uses.
 */
package com.quanelor.remotedatasource.branding.preset.mapper

import com.quanelor.data.branding.BrandingColors
import com.quanelor.data.branding.BrandingPreset
import com.quanelor.remotedatasource.branding.preset.service.GetBrandingPresetsResponse.BrandingPresetRemoteEntity
import com.quanelor.remotedatasource.refvalues.branding.BrandingColorsRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper

class BrandingPresetRemoteEntityMapper(
    private val absoluteUrlMapper: AbsoluteUrlMapper,
) {

    fun toBrandingPreset(remoteEntity: BrandingPresetRemoteEntity): BrandingPreset {
        return BrandingPreset(
            presetId = remoteEntity.presetId,
            presetName = remoteEntity.presetName,
            bannerUrl = absoluteUrlMapper.toDataUrl(remoteEntity.bannerUrl),
            colors = remoteEntity.colors.toBrandingColors()
        )
    }

    /**
     * The map may be empty when the preset JSON has no "colors" object, and it is passed on
     * unchanged.
     */
    private fun Map<String, String>.toBrandingColors(): BrandingColors {
        return BrandingColorsRemoteEntityMapper().toEntity(this)
    }

}

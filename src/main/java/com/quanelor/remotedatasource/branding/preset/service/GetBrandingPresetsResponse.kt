/*
 * Response model for the presets call. The list sits under "getBrandingConfigResponse" then
 * "config", and each preset maps the JSON keys "preset", "desc", "url" and "colors" onto clearer
 * property names.
 */
package com.quanelor.remotedatasource.branding.preset.service

import com.google.gson.annotations.SerializedName

data class GetBrandingPresetsResponse(
    @SerializedName("getBrandingConfigResponse")
    val body: Body,
) {

    data class Body(
        @SerializedName("config")
        val presets: List<BrandingPresetRemoteEntity>,
    )

    data class BrandingPresetRemoteEntity(
        @SerializedName("preset")
        val presetId: String,
        @SerializedName("desc")
        val presetName: String,
        @SerializedName("url")
        val bannerUrl: String,
        @SerializedName("colors")
        val colors: Map<String, String>,
    )

}

/*
 * Request body for the presets call: Gson writes an EmptyBody under the "getBrandingConfig" key.
 */
package com.quanelor.remotedatasource.branding.preset.service

import com.google.gson.annotations.SerializedName

data class GetBrandingPresetsRequest(
    @SerializedName("getBrandingConfig")
    val request: EmptyBody = EmptyBody()
) {
    data class EmptyBody(
        val content: String = ""
    )
}

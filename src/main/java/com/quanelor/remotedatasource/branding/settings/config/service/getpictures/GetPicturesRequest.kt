/*
 * Request body that Gson serializes as {"getPictures":{"type":0}} unless a different type is
 * passed.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.getpictures

import com.google.gson.annotations.SerializedName

data class GetPicturesRequest(
    @SerializedName("getPictures") val request: Body = Body(),
) {
    data class Body(
        @SerializedName("type") val type: Int = 0,
    )
}

/*
 * Parsed form of the reply, which is wrapped under "getPicturesResponse" and contains a list of
 * picture entities.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.getpictures

import com.google.gson.annotations.SerializedName
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntity

data class GetPicturesResponse(
    @SerializedName("getPicturesResponse") val body: Body
) {
    data class Body(
        @SerializedName("pictures") val pictures: List<PictureRemoteEntity>,
    )
}

/*
 * Wraps the pictures to save under the JSON keys setPictures and pictures, giving the body that
 * SetPicturesService posts.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.setpictures

import com.google.gson.annotations.SerializedName
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntity

data class SetPicturesRequest internal constructor(
    @SerializedName("setPictures")
    val request: Body
) {
    data class Body(
        @SerializedName("pictures")
        val pictures: List<PictureRemoteEntity>,
    )
}

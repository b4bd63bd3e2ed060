/*
 * Models the setPictures reply: a setPicturesResponse object holding a pictures list, which
 * SetPicturesResponseDeserializer fills even when the server sends one picture or none.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.setpictures

import com.google.gson.annotations.SerializedName
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntity

data class SetPicturesResponse internal constructor(
    @SerializedName("setPicturesResponse")
    val body: Body,
) {
    data class Body internal constructor(
        @SerializedName("pictures")
        val pictures: List<PictureRemoteEntity>,
    )
}

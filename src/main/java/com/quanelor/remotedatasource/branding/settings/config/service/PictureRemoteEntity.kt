/*
 * Describes one picture as the remote service sends it, using Gson field names, along with its
 * nested color attributes and an optional preset id.
 */
package com.quanelor.remotedatasource.branding.settings.config.service

import com.google.gson.annotations.SerializedName

data class PictureRemoteEntity(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null,
    val url: String? = null,
    @SerializedName("attributes") val attributes: PictureAttributeRemoteEntity? = null,
    @SerializedName("preset") val presetId: String? = null,
) {
    /**
     * Colors default to an instance with empty strings, so a picture without a colors object still
     * has three non-null values.
     */
    data class PictureAttributeRemoteEntity(
        @SerializedName("colors") val colors: PictureColorsRemoteEntity = PictureColorsRemoteEntity()
    )

    /**
     * Each color stays as the raw string the server sent, and an empty string means none was
     * given.
     */
    data class PictureColorsRemoteEntity(
        @SerializedName("header") val header: String = "",
        @SerializedName("main") val main: String = "",
        @SerializedName("secondary") val secondary: String = ""
    )
}

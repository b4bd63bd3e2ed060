/*
 * Builds a SetPicturesResponse by hand from the reply JSON. It reads the pictures field under
 * setPicturesResponse, whether that field is an array, a lone object or absent, and hands each
 * picture object to PictureRemoteEntityDeserializer.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.setpictures

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntity
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntityDeserializer
import java.lang.reflect.Type

/**
 * Custom [JsonDeserializer] for the [SetPicturesResponse]. The `pictures` property may be
 * missing, a single object or an array of objects.
 */
class SetPicturesResponseDeserializer : JsonDeserializer<SetPicturesResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SetPicturesResponse {
        // Throws rather than returning an empty response if the root is not an object or has no
        // object under setPicturesResponse.
        return json.asJsonObject["setPicturesResponse"].asJsonObject.toSetPicturesResponse()
    }

    private fun JsonObject.toSetPicturesResponse() = SetPicturesResponse(
        body = SetPicturesResponse.Body(
            pictures = toPictureList()
        )
    )

    private fun JsonObject.toPictureList(): List<PictureRemoteEntity> = if (has("pictures")) {
        with(get("pictures")) {
            if (isJsonArray) {
                asJsonArray.toPictureList()
            } else {
                // A lone picture object becomes a one-element list; a JSON null or plain value
                // here makes asJsonObject throw.
                listOf(PictureRemoteEntityDeserializer().deserialize(this.asJsonObject))
            }
        }
    } else {
        // A missing pictures key yields an empty list rather than null.
        listOf()
    }

    private fun JsonArray.toPictureList(): List<PictureRemoteEntity> {
        val result = mutableListOf<PictureRemoteEntity>()

        forEach {
            // A new PictureRemoteEntityDeserializer is made for each element; any element that is
            // not an object throws and aborts the whole response.
            result.add(PictureRemoteEntityDeserializer().deserialize(it.asJsonObject))
        }

        return result
    }
}

/*
 * Custom Gson deserializer that unwraps the getPicturesResponse object and turns its pictures
 * field into a list, passing each picture to PictureRemoteEntityDeserializer. A single picture
 * object becomes a one-element list and a missing field becomes an empty list, so callers always
 * receive a list.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.getpictures

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntity
import com.quanelor.remotedatasource.branding.settings.config.service.PictureRemoteEntityDeserializer
import java.lang.reflect.Type

class GetPicturesResponseDeserializer : JsonDeserializer<GetPicturesResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GetPicturesResponse {
        // The payload must be an object with a "getPicturesResponse" key, and that key is
        // unwrapped here rather than by the Body annotations.
        val wrapper = json.asJsonObject
        val root = wrapper.get("getPicturesResponse").asJsonObject
        return toGetPicturesResponse(root)
    }

    private fun toGetPicturesResponse(json: JsonObject): GetPicturesResponse {
        val pictures = toPictureList(json)
        val body = GetPicturesResponse.Body(pictures = pictures)
        return GetPicturesResponse(body = body)
    }

    // "pictures" arrives either as an array or as a single object
    private fun toPictureList(json: JsonObject): List<PictureRemoteEntity> {
        // A missing key gives an empty list instead of an error.
        if (!json.has("pictures")) return emptyList()

        val elements = json.get("pictures")
        return if (elements.isJsonArray) {
            toPictureList(elements.asJsonArray)
        } else listOf(PictureRemoteEntityDeserializer().deserialize(elements.asJsonObject))
    }

    /**
     * Keeps the array's order. Any element that is not an object makes asJsonObject throw, and the
     * whole response fails.
     */
    private fun toPictureList(json: JsonArray): MutableList<PictureRemoteEntity> {
        val pictures = mutableListOf<PictureRemoteEntity>()

        for (element in json) {
            // A new deserializer is made for each element. It has no fields, so reusing one
            // instance would give the same result.
            val picture = PictureRemoteEntityDeserializer().deserialize(element.asJsonObject)
            pictures.add(picture)
        }

        return pictures
    }
}

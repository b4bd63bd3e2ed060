/*
 * Builds a PictureRemoteEntity from a Gson JsonObject by hand, reading each field through the
 * shared parse helpers. deserialize hands the object to toPictureEntity, which reads the top-level
 * fields and then goes down into attributes and colors through two helpers. When the attributes or
 * colors objects are missing, the helpers return default instances, so the result always has a
 * non-null attributes value.
 */
package com.quanelor.remotedatasource.branding.settings.config.service

import com.google.gson.JsonObject
import com.quanelor.remotedatasource.common.parseInt
import com.quanelor.remotedatasource.common.parseNullableString
import com.quanelor.remotedatasource.common.parseString

class PictureRemoteEntityDeserializer {

    fun deserialize(json: JsonObject): PictureRemoteEntity = toPictureEntity(json)

    private fun toPictureEntity(json: JsonObject): PictureRemoteEntity {
        val type = json.parseInt("type", 0)
        val name = json.parseNullableString("name")
        val content = json.parseNullableString("content")
        val url = json.parseNullableString("url")
        // If "attributes" is absent, this gives a default object with empty colors, not the data
        // class's null default.
        val attributes = toAttributesEntity(json)
        val preset = json.parseNullableString("preset")

        return PictureRemoteEntity(
            type = type,
            name = name,
            content = content,
            url = url,
            attributes = attributes,
            presetId = preset,
        )
    }

    private fun toAttributesEntity(json: JsonObject): PictureRemoteEntity.PictureAttributeRemoteEntity {
        if (!json.has("attributes")) return PictureRemoteEntity.PictureAttributeRemoteEntity()

        // A present value that is not an object, including an explicit JSON null, makes
        // asJsonObject throw and stops the whole picture.
        val attributes = json.get("attributes").asJsonObject
        val colors = toPictureColorsEntity(attributes)
        return PictureRemoteEntity.PictureAttributeRemoteEntity(colors = colors)
    }

    private fun toPictureColorsEntity(json: JsonObject): PictureRemoteEntity.PictureColorsRemoteEntity {
        if (!json.has("colors")) {
            return PictureRemoteEntity.PictureColorsRemoteEntity()
        }

        val colors = json.get("colors").asJsonObject
        // parseString gets an empty default for each color, which matches the data class defaults.
        // For example, {"colors":{"main":"x"}} gives a header of "" and a secondary of "".
        val header = colors.parseString("header", defaultValue = "")
        val main = colors.parseString("main", defaultValue = "")
        val secondary = colors.parseString("secondary", defaultValue = "")
        return PictureRemoteEntity.PictureColorsRemoteEntity(
            header = header,
            main = main,
            secondary = secondary,
        )
    }
}

/*
 * Gson deserializer for GetVersionChangeResponse that unwraps the getVersionChangeResponse object
 * and hands it to toVersionChangeEntity for field-by-field parsing.
 */
package com.quanelor.remotedatasource.version.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class VersionChangeEntityDeserializer : JsonDeserializer<GetVersionChangeResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GetVersionChangeResponse {
        // Fails with an exception if that key is missing or either level is not a JSON object.
        val jsonOfGetVersionChangeResponse = json.asJsonObject["getVersionChangeResponse"].asJsonObject
        return jsonOfGetVersionChangeResponse.toVersionChangeEntity()
    }
}

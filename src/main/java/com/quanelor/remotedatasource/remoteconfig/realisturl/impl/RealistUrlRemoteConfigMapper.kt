/*
 * Parses a JSON object into a String-to-String map with Gson, returning an empty map if parsing
 * throws, for example on malformed JSON.
 */
package com.quanelor.remotedatasource.remoteconfig.realisturl.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RealistUrlRemoteConfigMapper {

    fun deserialize(jsonUrls: String): Map<String, String> {
        return try {
            val typeToken = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson(jsonUrls, typeToken)
        } catch (e: Exception) {
            emptyMap()
        }
    }
}

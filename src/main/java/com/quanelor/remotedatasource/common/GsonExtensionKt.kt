/*
 * Reads typed values from a Gson JsonObject by key. Most of these helpers return a default or
 * null, instead of throwing, when the key is absent or its value cannot be converted.
 */
package com.quanelor.remotedatasource.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal fun JsonObject.parseString(key: String, defaultValue: String): String =
    if (!has(key)) defaultValue
    else try {
        get(key).asString
    } catch (e: Exception) {
        defaultValue
    }

internal fun JsonObject.parseNullableString(key: String): String? =
    if (!has(key)) null
    else try {
        get(key).asString
    } catch (e: Exception) {
        null
    }

/**
 * Unlike the others this catches nothing: a missing key gives an empty list, a lone value gives
 * one item, and an object, a JSON null or a nested array throws.
 */
internal fun JsonObject.parseStringList(key: String): List<String> = get(key)?.let { element ->
    if (element.isJsonArray) element.asJsonArray.map { it.asString }
    else listOf(element.asString)
}.orEmpty()

internal fun JsonObject.parseLong(key: String, defaultValue: Long): Long =
    if (!has(key)) defaultValue
    else try {
        get(key).asLong
    } catch (e: Exception) {
        defaultValue
    }

/**
 * Truncates the parsed Long with toInt, so an out-of-range value wraps, e.g. 4294967297 becomes 1.
 */
internal fun JsonObject.parseInt(key: String, defaultValue: Int): Int =
    parseLong(key, defaultValue.toLong()).toInt()

internal fun JsonObject.parseMapOfString(
    key: String,
    defaultValue: Map<String, String>,
): Map<String, String> =
    if (!has(key)) defaultValue
    else try {
        // The anonymous TypeToken keeps the generic Map type so Gson builds a string map; a value
        // that is not an object fails to parse and yields the default.
        val type = object : TypeToken<Map<String?, String?>?>() {}.type
        Gson().fromJson(get(key).toString(), type)
    } catch (e: Exception) {
        defaultValue
    }

internal fun JsonObject.parseIntToBoolean(
    key: String,
    defaultValue: Boolean
): Boolean = if (!has(key)) defaultValue
else try {
    // Only a value read as 1 is true; 2, or text such as "true" that parseInt turns into 0, gives
    // false, so the default only applies when the key is missing.
    parseInt(key, 0) == 1
} catch (e: Exception) {
    defaultValue
}

/*
 * Reads values from an org.json JSONObject by key through runCatching, returning the default when
 * get throws for a missing key or conversion fails, e.g. "12.5" for parseInt.
 */
package com.quanelor.remotedatasource.common

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.parseInt(key: String, defaultValue: Int): Int =
    runCatching { get(key).toString().toInt() }.getOrDefault(defaultValue)

internal fun JSONObject.parseString(key: String, defaultValue: String?): String? =
    runCatching { get(key).toString() }.getOrDefault(defaultValue)

/**
 * A JSONArray gives its elements as text; a single value gives a one-element list.
 */
internal fun JSONObject.parseStringList(key: String): List<String> =
    runCatching { get(key).let {
        // A missing key makes get throw and yields an empty list; a number 5 gives ["5"], and JSON
        // null gives ["null"].
        when (it) {
            is JSONArray -> (0 until it.length()).map { index -> it.get(index).toString() }
            is List<*> -> it.map { elem -> elem.toString() }
            is Array<*> -> it.map { elem -> elem.toString() }
            else -> listOf(it.toString())
        }
    } }.getOrDefault(listOf())

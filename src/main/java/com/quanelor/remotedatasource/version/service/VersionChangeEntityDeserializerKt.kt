/*
 * Builds a GetVersionChangeResponse from a JSON object using the shared parse helpers. It reads
 * the string and map fields directly from the object and the two clear flags from a nested flags
 * object.
 */
@file:JvmName("VersionChangeEntityDeserializerKt")

package com.quanelor.remotedatasource.version.service

import com.google.gson.JsonObject
import com.quanelor.remotedatasource.common.parseIntToBoolean
import com.quanelor.remotedatasource.common.parseMapOfString
import com.quanelor.remotedatasource.common.parseString

internal fun JsonObject.toVersionChangeEntity(): GetVersionChangeResponse {
    val flags = flagsJson
    val newVersion = parseString("newVersion", "")
    val newBoardId = parseString("newBoardId", "")
    val listingIds = parseMapOfString("listingIds", mapOf())
    val message = parseString("message", "")
    val mustClearListings = flags.toMustClearListings()
    val mustClearSavedSearch = flags.toMustClearSavedSearch()
    return GetVersionChangeResponse(
        GetVersionChangeResponse.Body(
            newVersion,
            newBoardId,
            listingIds,
            message,
            mustClearListings,
            mustClearSavedSearch
        )
    )
}

/**
 * Substitutes an empty object when flags is absent, so both flag readers then fall back to false.
 */
private val JsonObject.flagsJson: JsonObject get() {
    return if (has("flags")) this["flags"].asJsonObject else JsonObject()
}
private fun JsonObject.toMustClearListings(): Boolean {
    // An absent key yields false without calling the parser; a present key goes to
    // parseIntToBoolean with false as its fallback.
    if (!has("FLUSH_LISTINGS")) return false
    return parseIntToBoolean("FLUSH_LISTINGS", false)
}

private fun JsonObject.toMustClearSavedSearch(): Boolean {
    if (!has("FLUSH_SAVED_SEARCHES")) return false
    return parseIntToBoolean("FLUSH_SAVED_SEARCHES", false)
}

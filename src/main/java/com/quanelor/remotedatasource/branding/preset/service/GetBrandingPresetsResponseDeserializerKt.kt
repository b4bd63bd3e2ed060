/*
 * Parses a JsonObject into GetBrandingPresetsResponse by hand. The "config" value becomes a list
 * whether it holds an array or a single object, and an absent "config" gives an empty list. Each
 * preset's strings are read with parseString, defaulting to empty.
 */
@file:JvmName("GetBrandingPresetsResponseDeserializerKt")

package com.quanelor.remotedatasource.branding.preset.service

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.common.parseString

internal fun JsonObject.toGetBrandingPresetsResponse() = GetBrandingPresetsResponse(
    body = GetBrandingPresetsResponse.Body(
        presets = toBrandingPresetList()
    )
)

private fun JsonObject.toBrandingPresetList(): List<GetBrandingPresetsResponse.BrandingPresetRemoteEntity> {
    if (!has("config")) return emptyList()

    // "config" is either an array of presets or a single preset object
    val prospectsTicketsElement = get("config")
    return if (prospectsTicketsElement.isJsonArray)
        prospectsTicketsElement.asJsonArray.toBrandingPresetList()
    else
        listOf(prospectsTicketsElement.asJsonObject.toBrandingPresetEntity())
}

/**
 * Every array element must be a JSON object, or asJsonObject throws and the whole parse fails.
 */
private fun JsonArray.toBrandingPresetList() = mutableListOf<GetBrandingPresetsResponse.BrandingPresetRemoteEntity>().also { prospectsTicketList ->
    forEach {
        prospectsTicketList.add(it.asJsonObject.toBrandingPresetEntity())
    }
}

private fun JsonObject.toBrandingPresetEntity() = GetBrandingPresetsResponse.BrandingPresetRemoteEntity(
    presetId = parseString("preset", ""),
    presetName = parseString("desc", ""),
    bannerUrl = parseString("url", ""),
    colors = toBrandingColorsMap(),
)

/**
 * No "colors" key gives an empty map. Otherwise the result always has exactly the keys main,
 * secondary and header, and any other color keys are dropped.
 */
private fun JsonObject.toBrandingColorsMap() = if (!has("colors")) emptyMap()
    else get("colors").asJsonObject.run { mapOf(
        "main" to parseString("main", ""),
        "secondary" to parseString("secondary", ""),
        "header" to parseString("header", ""),
    ) }

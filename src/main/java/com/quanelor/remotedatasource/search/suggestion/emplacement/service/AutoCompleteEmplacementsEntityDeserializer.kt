/*
 * Builds AutoCompleteEmplacementsEntity from the autocomplete JSON by hand. deserialize unwraps
 * the outer response object, and the list step accepts the emps key as an array, a single object,
 * or absent. Each element becomes one entity by reading six string keys. The key constants hold
 * the same names as the SerializedName annotations on the entity.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.service

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.common.parseString
import java.lang.reflect.Type

private const val KEY_AutoCompleteEmplacementsResponse = "autoCompleteEmplacementsResponse"
private const val KEY_AutoCompleteEmplacements = "emps"
private const val KEY_Id = "id"
private const val KEY_GroupId = "gid"
private const val KEY_LabelWithTags = "hl"
private const val KEY_MLSNumberWithTags = "hm"
private const val KEY_PostalCodeWithTag = "hc"
private const val KEY_ServiceValue = "v"

class AutoCompleteEmplacementsEntityDeserializer : JsonDeserializer<AutoCompleteEmplacementsEntity> {
    /**
     * Throws if the root is not an object or lacks the response key, because a missing key yields
     * null before asJsonObject is called on it.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AutoCompleteEmplacementsEntity =
        json
            .asJsonObject[KEY_AutoCompleteEmplacementsResponse]
            .asJsonObject
            .toAutoCompleteEmplacementsEntity()

    private fun JsonObject.toAutoCompleteEmplacementsEntity() =
        AutoCompleteEmplacementsEntity(
            body = AutoCompleteEmplacementsEntity.Body(
                autoCompleteEmplacements = toAutoCompleteEmplacementList(),
            ),
        )

    // The list may arrive as an array or, for a single result, as a bare object.
    private fun JsonObject.toAutoCompleteEmplacementList(): List<AutoCompleteEmplacementsEntity.AutoCompleteEmplacementEntity> = when {
        // A response with no emps key yields an empty list rather than an error.
        has(KEY_AutoCompleteEmplacements).not() -> emptyList()
        get(KEY_AutoCompleteEmplacements).isJsonArray -> get(KEY_AutoCompleteEmplacements)
            .asJsonArray
            .toAutoCompleteEmplacementList()

        else -> listOf(get(KEY_AutoCompleteEmplacements).asJsonObject.toAutoCompleteEmplacementEntity())
    }

    /**
     * Keeps the array order; an element that is not a JSON object makes asJsonObject throw.
     */
    private fun JsonArray.toAutoCompleteEmplacementList(): List<AutoCompleteEmplacementsEntity.AutoCompleteEmplacementEntity> = mutableListOf<AutoCompleteEmplacementsEntity.AutoCompleteEmplacementEntity>().apply {
        this@toAutoCompleteEmplacementList.forEach {
            add(it.asJsonObject.toAutoCompleteEmplacementEntity())
        }
    }

    /**
     * Each field is read through parseString with an empty-string fallback argument.
     * subEmplacements is not set here, so it stays empty.
     */
    private fun JsonObject.toAutoCompleteEmplacementEntity() = AutoCompleteEmplacementsEntity.AutoCompleteEmplacementEntity(
        id = parseString(KEY_Id, ""),
        groupId = parseString(KEY_GroupId, ""),
        labelWithSearchTag = parseString(KEY_LabelWithTags, ""),
        mlsNumberWithSearchTag = parseString(KEY_MLSNumberWithTags, ""),
        postalCodeWithSearchTag = parseString(KEY_PostalCodeWithTag, ""),
        serviceValue = parseString(KEY_ServiceValue, ""),
    )
}

/*
 * Models the autocomplete response: a wrapper whose body lists emplacement suggestions. Each
 * suggestion carries ids, tagged label, MLS number and postal code text, and a service value, and
 * every field defaults to empty.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.service

import com.google.gson.annotations.SerializedName

data class AutoCompleteEmplacementsEntity(
    @SerializedName("autoCompleteEmplacementsResponse")
    val body: Body,
) {

    data class Body(
        @SerializedName("emps")
        val autoCompleteEmplacements: List<AutoCompleteEmplacementEntity> = emptyList(),
    )

    /**
     * Allows a nested list of the same type, but the custom deserializer builds entries without
     * it, so it keeps the empty default.
     */
    data class AutoCompleteEmplacementEntity(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("gid")
        val groupId: String = "",
        @SerializedName("hl")
        val labelWithSearchTag: String = "",
        @SerializedName("hm")
        val mlsNumberWithSearchTag: String = "",
        @SerializedName("hc")
        val postalCodeWithSearchTag: String = "",
        @SerializedName("v")
        val serviceValue: String = "",
        val subEmplacements: List<AutoCompleteEmplacementEntity> = emptyList(),
    )
}

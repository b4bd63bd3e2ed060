/*
 * A serializable suggestion entry with its group, tagged texts, a service value and nested
 * sub-entries of the same type.
 */
package com.quanelor.data.search.suggestion

import java.io.Serializable

data class Emplacement(
    val id: String = "",
    val group: EmplacementGroup = EmplacementGroup(),
    val labelWithSearchTag: String = "",
    val mlsNumberWithSearchTag: String = "",
    val postalCodeWithSearchTag: String = "",
    val serviceValue: String = "",
    val subEmplacements: List<Emplacement> = listOf()
) : Serializable

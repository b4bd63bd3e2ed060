/*
 * School record with a location; getKey adds a prefix to its id, so 42 becomes school_42.
 */
package com.quanelor.data.search

data class School(
    val id: String,
    val name: String,
    val address: String,
    val latLng: LatLng,
) {

    companion object {
        private const val KEY_PREFIXE: String = "school_"
    }

    fun getKey(): String {
        return "$KEY_PREFIXE$id"
    }
}

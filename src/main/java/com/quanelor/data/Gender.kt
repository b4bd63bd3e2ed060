package com.quanelor.data

/**
 * A contact gender by its service key and its display label.
 */
data class Gender(
    val key: String = "",
    val label: String = ""
)

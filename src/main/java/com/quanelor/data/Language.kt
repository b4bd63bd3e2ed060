package com.quanelor.data

import java.io.Serializable

/**
 * A language by its locale key (e.g. "en", "fr_CA") and its display label.
 */
data class Language(
    val key: String = "",
    val label: String = ""
) : Serializable

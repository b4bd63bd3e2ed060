/*
 * Serializable listing provenance: agencies, source and disclaimer texts, and an optional
 * last-modified date, all empty or null by default.
 */
package com.quanelor.data.listing

import java.io.Serializable
import java.util.Date

data class SourceInfo(
    val agencies: List<String> = emptyList(),
    val sourceText: String = "",
    val lastModifiedDate: Date? = null,
    val disclaimerText: String = "",
    val disclaimerLabelKey: String = ""
) : Serializable

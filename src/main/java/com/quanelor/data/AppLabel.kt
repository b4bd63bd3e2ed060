package com.quanelor.data

/**
 * One user-facing text of the application, by its key.
 */
data class AppLabel(
    val key: LabelKey = LabelKey.UNDEFINED,
    val label: String = ""
)

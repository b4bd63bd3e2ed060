package com.quanelor.data.hotsheet

/**
 * Hotsheet information including its type and count.
 */
data class HotsheetInfo(
    val type: HotsheetType,
    val count: Int = 0,
)

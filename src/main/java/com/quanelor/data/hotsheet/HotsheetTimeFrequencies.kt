/*
 * Lists the six frequencies a hotsheet may offer, with five days as the default.
 */
package com.quanelor.data.hotsheet

import com.quanelor.data.common.TimeFrequency

object HotsheetTimeFrequencies {
    @JvmStatic
    val DEFAULT: TimeFrequency = TimeFrequency.FIVE_DAYS

    @JvmStatic
    val values: List<TimeFrequency> = listOf(
        TimeFrequency.ONE_DAY,
        TimeFrequency.THREE_DAYS,
        TimeFrequency.FIVE_DAYS,
        TimeFrequency.SEVEN_DAYS,
        TimeFrequency.FOURTEEN_DAYS,
        TimeFrequency.ONE_MONTH,
    )

    /**
     * Unlisted day counts fall back to DEFAULT, so 2 or 90 both give FIVE_DAYS.
     */
    @JvmStatic
    fun fromDays(days: Int): TimeFrequency = values.firstOrNull { it.days == days } ?: DEFAULT
}

/*
 * Fixed, ordered list of the time frequencies offered for searches and statistics, running from
 * one day to ALL. ALL is also the fallback when a day count matches no entry.
 */
package com.quanelor.data.search

import com.quanelor.data.common.TimeFrequency

object SearchAndStatsTimeFrequencies {
    @JvmStatic
    val DEFAULT: TimeFrequency = TimeFrequency.ALL

    @JvmStatic
    val values: List<TimeFrequency> = listOf(
        TimeFrequency.ONE_DAY,
        TimeFrequency.TWO_DAYS,
        TimeFrequency.FIVE_DAYS,
        TimeFrequency.SEVEN_DAYS,
        TimeFrequency.FOURTEEN_DAYS,
        TimeFrequency.ONE_MONTH,
        TimeFrequency.TWO_MONTHS,
        TimeFrequency.THREE_MONTHS,
        TimeFrequency.SIX_MONTHS,
        TimeFrequency.ONE_YEAR,
        TimeFrequency.TWO_YEARS,
        TimeFrequency.ALL
    )

    @JvmStatic
    fun fromDays(days: Int): TimeFrequency {
        // Entries are scanned in list order and the first whose days equals the input wins. An
        // unmatched count, such as 3, falls back to DEFAULT.
        val frequency = values.firstOrNull { it.days == days }
        return frequency ?: DEFAULT
    }
}

/*
 * Enumerates reporting periods, each carrying its length in days; ALL uses -1 rather than a day
 * count.
 */
package com.quanelor.data.common

enum class TimeFrequency(val days: Int) {
    ONE_DAY(1),
    TWO_DAYS(2),
    THREE_DAYS(3),
    FIVE_DAYS(5),
    SEVEN_DAYS(7),
    FOURTEEN_DAYS(14),
    ONE_MONTH(30),
    TWO_MONTHS(60),
    THREE_MONTHS(90),
    SIX_MONTHS(180),
    ONE_YEAR(365),
    TWO_YEARS(730),
    ALL(-1),
}

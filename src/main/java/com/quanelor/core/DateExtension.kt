/*
 * Truncates a Date to the start of its day: 14:35:12.250 becomes 00:00:00.000 on the same day.
 */
package com.quanelor.core

import java.util.Calendar
import java.util.Date

/**
 * The same day at midnight, in the device time zone.
 */
fun Date.removeTime(): Date = Calendar.getInstance().apply {
    time = this@removeTime
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

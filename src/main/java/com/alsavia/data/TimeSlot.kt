/*
 * Serializable start and end times of day, compared by value.
 */
package com.alsavia.data

import org.joda.time.LocalTime
import java.io.Serializable

data class TimeSlot(
    val startTime: LocalTime,
    val endTime: LocalTime
) : Serializable

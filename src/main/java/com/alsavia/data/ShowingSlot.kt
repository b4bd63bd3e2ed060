/*
 * A start-to-end time range with an availability flag; a null flag counts as unavailable in
 * ShowingDate.
 */
package com.alsavia.data

import java.io.Serializable

import org.joda.time.LocalTime

data class ShowingSlot(val startTime: LocalTime?, val endTime: LocalTime?, val isAvailable: Boolean?) : Serializable {
    companion object {
        private const val serialVersionUID = 201710161L
    }
}

/*
 * Groups a date's time slots and reports whether the date has an open slot.
 */
package com.alsavia.data

import java.io.Serializable
import java.util.Date

data class ShowingDate(var date: Date?, val showingSlots: List<ShowingSlot>?) : Serializable {
    companion object {
        private const val serialVersionUID = 201710162L
    }
    /**
     * True only when some slot is explicitly available; a null or empty list and null flags give
     * false.
     */
    val isAvailable: Boolean
        get() {
            this.showingSlots?.forEach {
                if (it.isAvailable == true) {
                    return true
                }
            }
            return false
        }
}

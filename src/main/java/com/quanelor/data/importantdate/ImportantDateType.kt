/*
 * Serializable description of a date type, giving its id, label and whether notifications recur
 * annually.
 */
package com.quanelor.data.importantdate

import java.io.Serializable

data class ImportantDateType(
    val typeId: Int = 0,
    val typeLabel: String = "",
    val isAnnualNotification: Boolean = false,
): Serializable {

    companion object {
        const val BIRTHDAY_TYPE_ID = 1
    }
}

/*
 * Serializable record of a type id, an optional date and two notification flags, all defaulted.
 */
package com.quanelor.data.importantdate

import java.io.Serializable
import java.util.Date

data class ImportantDate(
    val typeId: Int = 0,
    val date: Date? = null,
    val isNotificationActive: Boolean = false,
    val isNotificationRepeated: Boolean = false,
) : Serializable

/*
 * Holds a list of phone numbers and picks a default number for a given phone type.
 */
package com.quanelor.data.phone

import java.io.Serializable

data class PhoneNumbers(
    val items: List<PhoneNumber> = emptyList()
): Serializable {
    val defaultPhoneNumber: PhoneNumber get() = getDefaultForType(PhoneType.Cellular())
    /**
     * An empty list gives a blank PhoneNumber; otherwise the first entry of that type, or the
     * first entry overall if none matches or the match's number is blank.
     */
    fun getDefaultForType(phoneType: PhoneType): PhoneNumber =
        if (items.isEmpty()) PhoneNumber() else getFirstForType(phoneType).let { if (it.isEmpty) items.first() else it }
    @JvmName("isEmpty")
    fun isEmpty() = items.isEmpty()
    private fun getFirstForType(phoneType: PhoneType): PhoneNumber =
        items.firstOrNull { it.phoneType == phoneType } ?: PhoneNumber()
}

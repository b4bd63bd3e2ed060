package com.quanelor.data.phone

import java.io.Serializable

/**
 * Contains all data for a PhoneNumber.
 * @param id ID of the Phone Number.
 * @param phoneNumber A String containing the phone number.
 * @param phoneType Type of the Phone Number.
 * @param label An optional string for labeling the Phone Number.
 */
data class PhoneNumber (
    val phoneType: PhoneType = PhoneType.Cellular(),
    val id: String = "",
    val phoneNumber: String = "",
    val extension: String = "",
    val label: String = "",
    val isEditable: Boolean = false
) : Serializable {
    /**
     * A number made only of whitespace counts as empty, and the extension and label are ignored,
     * so a number with only an extension is still empty.
     */
    val isEmpty: Boolean get() = phoneNumber.isBlank()
}

/*
 * Serializable form of a phone number; each field but phoneType defaults to empty or false.
 */
package com.quanelor.localdatasource.phone

import java.io.Serializable

data class PhoneNumberSerializable(
    val phoneType: PhoneTypeSerializable,
    val id: String = "",
    val phoneNumber: String = "",
    val extension: String = "",
    val label: String = "",
    val isEditable: Boolean = false
): Serializable

/*
 * Holds an address as plain string parts plus an editable flag; every part defaults to an empty
 * string and the class is Serializable.
 */
package com.quanelor.data.address

import java.io.Serializable

data class Address(
    val streetNumber: String = "",
    val streetName: String = "",
    val streetUnit: String = "",
    val city: String = "",
    val area: String = "",
    val province: String = "",
    val country: String = "",
    val postalCode: String = "",

    val isEditable: Boolean = false,
) : Serializable {

    /**
     * True only when all eight text parts are blank; isEditable is not checked.
     */
    val isEmpty: Boolean
        get() = streetNumber.isBlank() &&
                streetName.isBlank() &&
                streetUnit.isBlank() &&
                city.isBlank() &&
                area.isBlank() &&
                province.isBlank() &&
                country.isBlank() &&
                postalCode.isBlank()
}

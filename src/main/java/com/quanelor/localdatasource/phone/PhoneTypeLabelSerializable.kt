/*
 * Holds a serializable phone type with short and long display labels.
 */
package com.quanelor.localdatasource.phone

data class PhoneTypeLabelSerializable(
    val phoneType: PhoneTypeSerializable,
    val shortLabel: String,
    val longLabel: String
)

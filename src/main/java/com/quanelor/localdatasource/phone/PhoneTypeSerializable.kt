/*
 * Holds a phone type's JVM class name and key, serializable as a value.
 */
package com.quanelor.localdatasource.phone

import java.io.Serializable

data class PhoneTypeSerializable(
    val phoneTypeString: String,
    val phoneTypeKey: String
) : Serializable

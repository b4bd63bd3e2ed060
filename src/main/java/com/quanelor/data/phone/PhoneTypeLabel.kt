/*
 * Pairs a phone type with a short and a long display label.
 */
package com.quanelor.data.phone

class PhoneTypeLabel(
    val phoneType: PhoneType,
    val shortLabel: String,
    val longLabel: String
)

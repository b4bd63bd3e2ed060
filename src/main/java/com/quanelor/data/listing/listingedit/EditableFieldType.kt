/*
 * Enumerates the editable field kinds: asking price, both descriptions, open house, and UNDEFINED.
 */
package com.quanelor.data.listing.listingedit

enum class EditableFieldType {
    ASKING_PRICE,
    PRIVATE_DESCRIPTION,
    PUBLIC_DESCRIPTION,
    OPEN_HOUSE,
    UNDEFINED
}

/*
 * One serializable editable listing value with its key, field type, label and text.
 */
package com.quanelor.data.listing.listingedit

import java.io.Serializable

data class EditableField(
    val key: String,
    val type: EditableFieldType,
    val label: String,
    val value : String
): Serializable

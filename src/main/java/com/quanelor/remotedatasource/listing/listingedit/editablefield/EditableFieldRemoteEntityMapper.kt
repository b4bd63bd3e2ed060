/*
 * Turns one raw field map into an EditableField. It reads the field code ("f"), label ("l") and
 * current value ("v"), then resolves the code to an EditableFieldType through
 * EditableFieldTypeRemoteEntityMapper.
 */
package com.quanelor.remotedatasource.listing.listingedit.editablefield

import com.quanelor.data.listing.listingedit.EditableField
import com.quanelor.data.listing.listingedit.EditableFieldType
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class EditableFieldRemoteEntityMapper {

    fun toEditableField(data: Map<String, Any?>): EditableField {
        // The same code string becomes both the key and the input to the type mapper, so a missing
        // "f" gives an empty key and type UNDEFINED.
        val type = RemoteServiceUtil.getKeyValueAsString("f", data) ?: ""
        val placeholder = RemoteServiceUtil.getKeyValueAsString("l", data) ?: ""
        val default = RemoteServiceUtil.getKeyValueAsString("v", data) ?: ""
        val editableFieldType: EditableFieldType = EditableFieldTypeRemoteEntityMapper().toEditableField(type)

        return EditableField(
            key = type,
            type = editableFieldType,
            label = placeholder,
            value = default
        )
    }
}

/*
 * Maps a remote field code to an EditableFieldType by exact, case-sensitive match on four known
 * codes.
 */
package com.quanelor.remotedatasource.listing.listingedit.editablefield

import com.quanelor.data.listing.listingedit.EditableFieldType

class EditableFieldTypeRemoteEntityMapper {

    fun toEditableField(key: String): EditableFieldType {
        // Any other code, including an empty string, falls to UNDEFINED rather than failing.
        return when (key) {
            "ec2_txt" -> EditableFieldType.PUBLIC_DESCRIPTION
            "ec8_txt" -> EditableFieldType.PRIVATE_DESCRIPTION
            "ec1_ap" -> EditableFieldType.ASKING_PRICE
            "OpenHouse" -> EditableFieldType.OPEN_HOUSE

            else -> EditableFieldType.UNDEFINED
        }
    }
}

/*
 * Maps a group type string to EmplacementGroupType with a linear, exact and case-sensitive match
 * against EmplacementGroupTypeKey, and returns OTHER when nothing matches. For example, "zip"
 * gives ZIP_CODE, while "Zip" or "" gives OTHER.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.mapper

import com.quanelor.data.search.suggestion.EmplacementGroupType
import java.io.Serializable

object EmplacementGroupTypeMapper {
    @JvmStatic
    fun toGroupType(groupType: String): EmplacementGroupType {
        for (key in EmplacementGroupTypeKey.values()) {
            if (key.key == groupType) {
                return key.type
            }
        }

        return EmplacementGroupType.OTHER
    }

    private enum class EmplacementGroupTypeKey(
        val type: EmplacementGroupType,
        val key: String
    ) :
        Serializable {
        AREA(EmplacementGroupType.AREA, "area"),
        SUB_AREA(EmplacementGroupType.SUB_AREA, "subarea"),
        ZIP_CODE(EmplacementGroupType.ZIP_CODE, "zip"),
        LISTING(EmplacementGroupType.LISTING, "listing")
    }
}

/*
 * Builds an EmplacementGroup from an untyped map payload. It reads the five keys listed in
 * DataKey, defaults missing values to an empty string or false, and translates the type string
 * through EmplacementGroupTypeMapper.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.mapper

import com.quanelor.data.search.suggestion.EmplacementGroup
import com.quanelor.remotedatasource.common.RemoteServiceUtil

object EmplacementGroupRemoteEntityMapper {
    @JvmStatic
    fun toEntity(pContent: Any): EmplacementGroup {
        // Throws ClassCastException if the payload is not a Map.
        val elementsMap = pContent as Map<*, *>
        val groupId = RemoteServiceUtil.getKeyValueAsString(DataKey.GROUP_ID.key, elementsMap, "")
        val groupType = RemoteServiceUtil.getKeyValueAsString(DataKey.GROUP_TYPE.key, elementsMap, "")
        val groupLabel = RemoteServiceUtil.getKeyValueAsString(DataKey.GROUP_LABEL.key, elementsMap, "")
        val isMultipleSelection = RemoteServiceUtil.getKeyValueAsBoolean(
            DataKey.IS_MULTIPLE_SELECTION.key,
            elementsMap,
            false
        )
        val isCombiNable = RemoteServiceUtil.getKeyValueAsBoolean(
            DataKey.IS_COMBINABLE.key,
            elementsMap,
            false
        )

        return EmplacementGroup(
            groupId = groupId,
            groupType = EmplacementGroupTypeMapper.toGroupType(groupType = groupType),
            groupLabel = groupLabel,
            isMultipleSelection = isMultipleSelection,
            isCombinable = isCombiNable
        )
    }

    /**
     * Holds the payload key names, so renaming a key changes which field is read.
     */
    private enum class DataKey(val key: String) {
        GROUP_ID("gid"),
        GROUP_TYPE("type"),
        GROUP_LABEL("label"),
        IS_MULTIPLE_SELECTION("multiple"),
        IS_COMBINABLE("combinable")
    }
}

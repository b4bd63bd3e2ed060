/*
 * Serializable group settings for suggestions; by default the id and label are empty, the type is
 * OTHER and both flags are false.
 */
package com.quanelor.data.search.suggestion

import java.io.Serializable

data class EmplacementGroup(
    val groupId: String = "",
    val groupType: EmplacementGroupType = EmplacementGroupType.OTHER,
    val groupLabel: String = "",
    val isMultipleSelection: Boolean = false,
    val isCombinable: Boolean = false
) : Serializable

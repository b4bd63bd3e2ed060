/*
 * Saves a whole list of EmplacementGroup objects in one call.
 */
package com.quanelor.datasource.local.search.suggestion.emplacement

import com.quanelor.data.search.suggestion.EmplacementGroup

interface UpdateAllEmplacementGroupsLocalDataSource {
    fun save(emplacementGroups: List<EmplacementGroup>)
}

/*
 * Looks up one EmplacementGroup by its String id, or returns null.
 */
package com.quanelor.datasource.local.search.suggestion.emplacement

import com.quanelor.data.search.suggestion.EmplacementGroup

interface GetEmplacementGroupLocalDataSource {
    fun get(groupId: String): EmplacementGroup?
}

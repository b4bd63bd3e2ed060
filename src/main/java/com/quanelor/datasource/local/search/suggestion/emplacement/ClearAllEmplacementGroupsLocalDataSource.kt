/*
 * Declares one argument-free clear call for stored emplacement groups.
 */
package com.quanelor.datasource.local.search.suggestion.emplacement

interface ClearAllEmplacementGroupsLocalDataSource {
    fun clear()
}

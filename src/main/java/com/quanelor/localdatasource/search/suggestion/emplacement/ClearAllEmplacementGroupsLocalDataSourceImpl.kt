/*
 * Deletes the emplacement group list that UpdateAllEmplacementGroupsLocalDataSourceImpl writes, so
 * GetEmplacementGroupLocalDataSourceImpl then returns null for any id.
 */
package com.quanelor.localdatasource.search.suggestion.emplacement

import android.content.Context
import com.quanelor.datasource.local.search.suggestion.emplacement.ClearAllEmplacementGroupsLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME
import com.quanelor.localdatasource.LocalDataSourceConstant.SUGGESTION_EMPLACEMENT_GROUPS_KEY

/**
 * Removes the stored emplacement groups; other state in the same preferences file stays.
 */
class ClearAllEmplacementGroupsLocalDataSourceImpl(private val context: Context) : ClearAllEmplacementGroupsLocalDataSource {

    override fun clear() {
        // apply changes the in-memory preferences at once, so a read right after already misses
        // the key; the disk write follows later.
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .remove(SUGGESTION_EMPLACEMENT_GROUPS_KEY)
            .apply()
    }
}

/*
 * Writes the full emplacement group list as JSON under the key that
 * GetEmplacementGroupLocalDataSourceImpl reads and ClearAllEmplacementGroupsLocalDataSourceImpl
 * removes.
 */
package com.quanelor.localdatasource.search.suggestion.emplacement

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.search.suggestion.EmplacementGroup
import com.quanelor.datasource.local.search.suggestion.emplacement.UpdateAllEmplacementGroupsLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME
import com.quanelor.localdatasource.LocalDataSourceConstant.SUGGESTION_EMPLACEMENT_GROUPS_KEY

/**
 * Replaces the stored emplacement groups with the given list, kept as one JSON string.
 */
class UpdateAllEmplacementGroupsLocalDataSourceImpl(private val context: Context) : UpdateAllEmplacementGroupsLocalDataSource {

    override fun save(emplacementGroups: List<EmplacementGroup>) {
        // The previous list is overwritten, not merged. An empty list is stored as "[]", after
        // which get finds nothing and returns null for every id, the same as after a clear.
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .putString(SUGGESTION_EMPLACEMENT_GROUPS_KEY, Gson().toJson(emplacementGroups))
            .apply()
    }
}

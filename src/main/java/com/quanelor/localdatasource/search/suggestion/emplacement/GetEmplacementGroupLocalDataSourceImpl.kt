/*
 * Looks up one emplacement group by id in the JSON list saved under
 * SUGGESTION_EMPLACEMENT_GROUPS_KEY.
 */
package com.quanelor.localdatasource.search.suggestion.emplacement

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.search.suggestion.EmplacementGroup
import com.quanelor.datasource.local.search.suggestion.emplacement.GetEmplacementGroupLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME
import com.quanelor.localdatasource.LocalDataSourceConstant.SUGGESTION_EMPLACEMENT_GROUPS_KEY

/**
 * Reads the emplacement groups that UpdateAllEmplacementGroupsLocalDataSourceImpl stored as one
 * JSON list, and finds one by its id.
 */
class GetEmplacementGroupLocalDataSourceImpl(private val context: Context) : GetEmplacementGroupLocalDataSource {

    override fun get(groupId: String): EmplacementGroup? {
        val json = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
            .getString(SUGGESTION_EMPLACEMENT_GROUPS_KEY, null) ?: return null
        // The TypeToken keeps EmplacementGroup as the element type, so Gson builds real groups
        // rather than generic maps.
        val type = object : TypeToken<List<EmplacementGroup>>() {}.type
        // The whole list is parsed on every call. find keeps the first match, so with duplicate
        // ids the earliest group in the list wins, and no match gives null.
        return Gson().fromJson<List<EmplacementGroup>>(json, type).find { it.groupId == groupId }
    }
}

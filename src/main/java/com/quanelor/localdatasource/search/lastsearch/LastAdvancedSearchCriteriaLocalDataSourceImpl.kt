/*
 * Stores the last advanced search criteria as a JSON string under one key in "appStateZ", using
 * JsonJavaMapper to convert between the map and JSON. get parses the string back, update
 * overwrites it and clear removes it. get and update swallow any exception, so they never throw to
 * the caller.
 */
package com.quanelor.localdatasource.search.lastsearch

import android.content.Context
import androidx.core.content.edit
import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.utility.JsonJavaMapper
import org.json.JSONObject

class LastAdvancedSearchCriteriaLocalDataSourceImpl(
    private val context: Context
) : LastAdvancedSearchCriteriaLocalDataSource {

    override fun get(): Map<String, Any>? {
        val json =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString("LAST_SEARCH_CRITERIA_NORMAL", null)
                .orEmpty()
        return try {
            JsonJavaMapper.getJavaFromJSON(JSONObject(json)) as Map<String, Any>?
        } catch (e: Exception) {
            // Missing or unreadable criteria are reported as absent
            null
        }
    }

    override fun update(searchCriteria: Map<String, Any?>) {
        try {
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
                putString(
                    "LAST_SEARCH_CRITERIA_NORMAL",
                    JsonJavaMapper.getJSONFromJava(searchCriteria).toString()
                )
            }
        } catch (e: Exception) {
            // Criteria that cannot be serialized are not stored
        }
    }

    override fun clear() {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
            remove("LAST_SEARCH_CRITERIA_NORMAL")
        }
    }
}

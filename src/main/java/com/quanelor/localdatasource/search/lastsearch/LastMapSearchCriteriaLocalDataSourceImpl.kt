/*
 * Keeps the last map search criteria as a JSON string under one key in "appStateZ", using
 * JsonJavaMapper to convert to and from a map. get parses the string, update overwrites it and
 * clear removes it.
 */
package com.quanelor.localdatasource.search.lastsearch

import android.content.Context
import androidx.core.content.edit
import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.utility.JsonJavaMapper
import org.json.JSONException
import org.json.JSONObject

class LastMapSearchCriteriaLocalDataSourceImpl(
    private val context: Context
) : LastMapSearchCriteriaLocalDataSource {

    override fun get(): Map<String, Any>? {
        val json =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString("LAST_SEARCH_CRITERIA_MAP", null)
                .orEmpty()
        return try {
            JsonJavaMapper.getJavaFromJSON(JSONObject(json)) as Map<String, Any>?
        } catch (e: JSONException) {
            // Missing or unreadable criteria are reported as absent
            null
        }
    }

    override fun update(searchCriteria: Map<String, Any?>) {
        try {
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
                putString(
                    "LAST_SEARCH_CRITERIA_MAP",
                    JsonJavaMapper.getJSONFromJava(searchCriteria).toString()
                )
            }
        } catch (e: JSONException) {
            // Criteria that cannot be serialized are not stored
        }
    }

    override fun clear() {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
            remove("LAST_SEARCH_CRITERIA_MAP")
        }
    }
}

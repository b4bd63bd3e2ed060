/*
 * Caches the list of important date types as one Gson JSON string in the "appStateZ" preferences
 * file. update replaces the whole stored list in a single edit, and get parses it back, returning
 * an empty list when the key has never been written. Writing an empty list through update stores
 * "[]", which get reads back as an empty list.
 */
package com.quanelor.localdatasource.importantdate

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.importantdate.ImportantDateType
import com.quanelor.datasource.local.importantdate.ImportantDateTypeLocalDataSource

class ImportantDateTypeLocalDataSourceImpl(
    private val context: Context
): ImportantDateTypeLocalDataSource {

    companion object {
        private const val IMPORTANT_DATE_TYPE = "IMPORTANT_DATE_TYPE"
    }


    override fun update(list: List<ImportantDateType>) {
        // The entire list is serialized, so callers must pass the complete set each time; nothing
        // is merged with earlier entries.
        val importantDateTypesString = Gson().toJson(list)

        importantDateTypesString?.let {
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit().apply {
                remove(IMPORTANT_DATE_TYPE)
                putString(IMPORTANT_DATE_TYPE, importantDateTypesString)
                apply()
            }
        }
    }


    override fun get(): List<ImportantDateType> {
        val importantDateTypeString =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString(IMPORTANT_DATE_TYPE, null) ?: return emptyList()

        // The TypeToken keeps the generic List<ImportantDateType> type, so Gson builds typed
        // elements rather than maps.
        val listType = object : TypeToken<List<ImportantDateType>>() {}.type
        return Gson().fromJson(importantDateTypeString, listType)
    }
}

/*
 * Persists the auto-post types as one JSON string under a single key in the private
 * "facebook_settings" SharedPreferences. update serializes the list with Gson and overwrites that
 * key, and getAll reads and deserializes it. getAll returns an empty list when nothing has been
 * stored or after clean has removed the key.
 */
package com.quanelor.localdatasource.facebook

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.facebook.AutoPostType
import com.quanelor.datasource.local.facebook.AutoPostTypeLocalDataSource

class AutoPostTypeLocalDataSourceImpl(
    private val context: Context
) : AutoPostTypeLocalDataSource {
    companion object {
        private const val AUTO_POST_TYPES_KEY = "facebook_auto_post_types"
    }

    override fun getAll(): List<AutoPostType> {
        val prefs = context.getSharedPreferences("facebook_settings", Context.MODE_PRIVATE)
        val json = prefs.getString(AUTO_POST_TYPES_KEY, null)
        if (json == null) {
            return emptyList()
        }

        // The TypeToken keeps the list's element type at runtime; without it Gson would fill the
        // list with generic maps instead of AutoPostType objects.
        val type = object : TypeToken<List<AutoPostType>>() {}.type
        return Gson().fromJson(json, type)
    }

    override fun update(editablePostTypes: List<AutoPostType>) {
        val json = Gson().toJson(editablePostTypes)
        if (json != null) {
            val prefs = context.getSharedPreferences("facebook_settings", Context.MODE_PRIVATE)
            prefs.edit().putString(AUTO_POST_TYPES_KEY, json).apply()
        }
    }

    override fun clean() {
        val prefs = context.getSharedPreferences("facebook_settings", Context.MODE_PRIVATE)
        prefs.edit().remove(AUTO_POST_TYPES_KEY).apply()
    }
}

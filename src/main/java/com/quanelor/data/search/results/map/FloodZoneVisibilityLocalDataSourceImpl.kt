/*
 * Stores whether the flood zone layer is shown as a boolean in the app-private "appStateZ"
 * preferences, the file the legend state and parcel visibility also use, each under its own key.
 */
package com.quanelor.data.search.results.map

import android.content.Context
import android.content.SharedPreferences
import com.quanelor.datasource.local.search.map.floodzone.FloodZoneVisibilityLocalDataSource

class FloodZoneVisibilityLocalDataSourceImpl(
    private val context: Context
) : FloodZoneVisibilityLocalDataSource {

    companion object {
        private const val FLOODING_ZONE_VISIBILITY_KEY = "FLOODING_ZONE_VISIBILITY_KEY"
    }

    private fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
    }

    override fun isVisible(): Boolean {
        // Defaults to false, so flood zones stay hidden until setVisible has been called once.
        return getSharedPreference().getBoolean(FLOODING_ZONE_VISIBILITY_KEY, false)
    }

    override fun setVisible() {
        val sharedPref = getSharedPreference()
        with(sharedPref.edit()) {
            putBoolean(FLOODING_ZONE_VISIBILITY_KEY, true)
            // apply() changes the in-memory value at once and saves to disk asynchronously without
            // blocking the caller.
            apply()
        }
    }

    override fun setHidden() {
        val sharedPref = getSharedPreference()
        with(sharedPref.edit()) {
            // Writing false gives the same isVisible result as having no entry, since false is
            // also the default.
            putBoolean(FLOODING_ZONE_VISIBILITY_KEY, false)
            apply()
        }
    }
}

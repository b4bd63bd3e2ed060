/*
 * Persists the flood zone legend state as a string in the app-private "appStateZ"
 * SharedPreferences file, translating through FloodZoneLegendMapper in both directions. Each read
 * and write fetches the preferences from the context afresh.
 */
package com.quanelor.data.search.results.map

import android.content.Context
import android.content.SharedPreferences
import com.quanelor.data.search.map.realist.LegendState
import com.quanelor.datasource.local.search.map.floodzone.FloodZoneLegendStateLocalDataSource

class FloodZoneLegendStateLocalDataSourceImpl(
    private val context: Context
) : FloodZoneLegendStateLocalDataSource {

    companion object {
        private const val FLOOD_ZONE_LEGEND_STATE_KEY = "FLOOD_ZONE_LEGEND_STATE_KEY"
    }

    private fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
    }

    override var state: LegendState
        get() {
        // A missing entry becomes an empty key, which the mapper resolves to STATE_HIDDEN, so the
        // legend starts hidden until a state is saved.
        val key = getSharedPreference().getString(FLOOD_ZONE_LEGEND_STATE_KEY, null) ?: ""
        return FloodZoneLegendMapper().toEntity(key)
    }

        set(state) {
        val sharedPref = getSharedPreference()
        with(sharedPref.edit()) {
            val key = FloodZoneLegendMapper().toKey(state)
            putString(FLOOD_ZONE_LEGEND_STATE_KEY, key)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the getter sees the new state straight away.
            apply()
        }
    }
}

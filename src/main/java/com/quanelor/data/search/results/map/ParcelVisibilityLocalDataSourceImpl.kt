/*
 * Stores whether parcels are shown as a boolean in the app-private "appStateZ" preferences, under
 * a key separate from the flood zone settings in that file.
 */
package com.quanelor.data.search.results.map

import android.content.Context
import android.content.SharedPreferences
import com.quanelor.datasource.local.search.map.parcel.ParcelVisibilityLocalDataSource

class ParcelVisibilityLocalDataSourceImpl(
        private val context: Context
) : ParcelVisibilityLocalDataSource {

    companion object {
        private const val PARCEL_VISIBILITY_KEY = "PARCEL_VISIBILITY_KEY"
    }

    private fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
    }

    override fun isVisible(): Boolean {
        // Defaults to true, the opposite of flood zone visibility, so parcels show until setHidden
        // is called.
        return getSharedPreference().getBoolean(PARCEL_VISIBILITY_KEY, true)
    }

    override fun setVisible() {
        val sharedPref = getSharedPreference()
        with(sharedPref.edit()) {
            putBoolean(PARCEL_VISIBILITY_KEY, true)
            // apply() updates memory at once and writes to disk in the background.
            apply()
        }
    }

    override fun setHidden() {
        val sharedPref = getSharedPreference()
        with(sharedPref.edit()) {
            putBoolean(PARCEL_VISIBILITY_KEY, false)
            // An explicit false is needed here: with a default of true, a missing entry would read
            // as visible.
            apply()
        }
    }
}

/*
 * Stores one boolean flag in a private preferences file, and its read, update and clear methods
 * all use the same key. Because getIsForceAppConfigUrl defaults to true, clear does not switch the
 * flag off; it brings back the default, so the next read returns true.
 */
package com.quanelor.localdatasource.urls

import android.content.Context
import androidx.core.content.edit

import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource

class UrlSelectionConfigLocalDataSourceImpl(
    private val context: Context): UrlSelectionConfigLocalDataSource {

    override fun getIsForceAppConfigUrl(): Boolean {
        val sharedPref = context.getSharedPreferences("defaultListingsSortFilters", Context.MODE_PRIVATE)
        return sharedPref.getBoolean(FORCE_USE_APP_CONFIG_URL_KEY, true)
    }

    override fun update(forceAppConfigUrl: Boolean) {
        val sharedPref = context.getSharedPreferences("defaultListingsSortFilters", Context.MODE_PRIVATE)
        // The androidx edit extension applies by default rather than commits, so a read right
        // after update sees the new value while the disk write finishes in the background.
        sharedPref.edit {
            putBoolean(FORCE_USE_APP_CONFIG_URL_KEY, forceAppConfigUrl)
        }
    }

    override fun clear() {
        val sharedPref = context.getSharedPreferences("defaultListingsSortFilters", Context.MODE_PRIVATE)
        sharedPref.edit {
            remove(FORCE_USE_APP_CONFIG_URL_KEY)
        }
    }

    companion object{
        private const val FORCE_USE_APP_CONFIG_URL_KEY = "FORCE_USE_APP_CONFIG_URL_KEY"
    }
}

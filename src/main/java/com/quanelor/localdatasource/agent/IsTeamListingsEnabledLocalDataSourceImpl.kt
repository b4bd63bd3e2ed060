/*
 * Stores a single boolean flag in the shared app preferences, with read, overwrite and remove
 * operations on one key.
 */
package com.quanelor.localdatasource.agent

import android.content.Context

import com.quanelor.datasource.local.agent.IsTeamListingsEnabledLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME

class IsTeamListingsEnabledLocalDataSourceImpl(
    private val context: Context
) : IsTeamListingsEnabledLocalDataSource {

    companion object {
        private const val IS_TEAM_LISTINGS_ENABLED_KEY = "is_team_listings_enabled"
    }

    /**
     * Falls back to false when the key is missing, so a never-set flag and a cleared flag both
     * read as disabled.
     */
    override fun get() =
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
            .getBoolean(IS_TEAM_LISTINGS_ENABLED_KEY, false)

    override fun update(enabled: Boolean) {
        val sharedPrefs = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(IS_TEAM_LISTINGS_ENABLED_KEY, enabled)
        editor.apply()
    }

    /**
     * Removing the key instead of writing false leaves no stored value, and get then returns its
     * false default.
     */
    override fun clear() {
        val sharedPrefs = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.remove(IS_TEAM_LISTINGS_ENABLED_KEY)
        editor.apply()
    }
}

/*
 * Remembers, for each SearchMode, the chosen RememberLastSearchType as an integer id under a
 * mode-specific key in "appStateZ", converted by RememberLastSearchTypeLocalEntityMapper. When get
 * finds no id there, it falls back to the older "appState" preferences. A value found there is
 * copied into "appStateZ" and removed from "appState", so each mode migrates on its first read.
 */
package com.quanelor.localdatasource.search.lastsearch

import android.content.Context
import androidx.core.content.edit
import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.localdatasource.search.lastsearch.mapper.RememberLastSearchTypeLocalEntityMapper

class RememberLastSearchTypeLocalDataSourceImpl(
    private val context: Context
) : RememberLastSearchTypeLocalDataSource {

    companion object {
        private const val USE_LAST_SEARCH_TYPE_SETTING_HELPER_KEY = "IS_SEARCH_CRITERIA_SAVED"
    }

    override fun get(searchMode: SearchMode): RememberLastSearchType? {
        val id =
            context.getSharedPreferences(
                "appStateZ",
                Context.MODE_PRIVATE
            ).getInt(composeKey(searchMode), -1)
        // The default -1 marks an absent entry, and any id of 0 or more counts as stored.
        return if (id >= 0) {
            RememberLastSearchTypeLocalEntityMapper().toEntity(id)
        } else {
            migrateUseLastSearchTypeFromSettingsHelper(searchMode)
        }
    }

    override fun update(
        searchMode: SearchMode,
        type: RememberLastSearchType
    ) {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
            putInt(composeKey(searchMode), RememberLastSearchTypeLocalEntityMapper().toId(type))
        }
    }

    /**
     * Only "appStateZ" is cleared, so a value still held in "appState" can be migrated back by a
     * later get.
     */
    override fun clear() {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
            // The keys for every mode are removed in a single edit and applied together.
            for (searchMode in SearchMode.values()) {
                remove(composeKey(searchMode))
            }
        }
    }

    /**
     * For example, a mode named NORMAL maps to "IS_SEARCH_CRITERIA_SAVED_NORMAL", and both
     * preference files use this same key.
     */
    private fun composeKey(searchMode: SearchMode) = "IS_SEARCH_CRITERIA_SAVED_${searchMode.name}"

    // Moves a value kept in the older "appState" preferences into "appStateZ"
    private fun migrateUseLastSearchTypeFromSettingsHelper(searchMode: SearchMode): RememberLastSearchType? {
        val id =
            context.getSharedPreferences("appState", Context.MODE_PRIVATE)
                .getInt(composeKey(searchMode), -1)
        return if (id >= 0) {
            return RememberLastSearchTypeLocalEntityMapper().toEntity(id).also {
                // The new copy is written before the old entry is removed.
                update(searchMode, it)
                clearUseLastSearchTypeFromSettingsHelper(searchMode)
            }
        } else {
            null
        }
    }

    private fun clearUseLastSearchTypeFromSettingsHelper(searchMode: SearchMode) {
        context.getSharedPreferences(
            "appState",
            Context.MODE_PRIVATE
        ).edit { remove(composeKey(searchMode)) }
    }
}

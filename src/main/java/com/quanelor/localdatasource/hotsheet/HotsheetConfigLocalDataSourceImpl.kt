/*
 * Keeps a single HotsheetConfig as Gson JSON under one key in the "appStateZ" preferences file.
 * update serializes the config and overwrites that key, and clear deletes the key. get reads the
 * raw string and passes it to deserialize, so get returns a freshly constructed HotsheetConfig
 * rather than null after clear or before any update.
 */
package com.quanelor.localdatasource.hotsheet

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.datasource.local.hotsheet.HotsheetConfigLocalDataSource

class HotsheetConfigLocalDataSourceImpl(
    private val context: Context
): HotsheetConfigLocalDataSource {

    companion object {
        private const val HOTSHEET_CONFIG_KEY = "hotsheet_config"
    }


    /**
     * getString yields null when the key is absent, and deserialize turns that null into the
     * default config.
     */
    override fun get() =
        deserialize(
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString(HOTSHEET_CONFIG_KEY, null)
        )


    override fun update(config: HotsheetConfig) {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit().apply {
            putString(HOTSHEET_CONFIG_KEY, serialize(config))
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a get straight after update already sees the new config.
            apply()
        }
    }


    override fun clear() {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit().apply {
            remove(HOTSHEET_CONFIG_KEY)
            apply()
        }
    }


    // Falls back to a default config when nothing has been stored yet.
    private fun deserialize(jsonString: String?): HotsheetConfig =
        if (jsonString == null) {
            HotsheetConfig()
        } else {
            Gson().fromJson(jsonString, HotsheetConfig::class.java)
        }


    private fun serialize(config: HotsheetConfig): String = Gson().toJson(config)
}

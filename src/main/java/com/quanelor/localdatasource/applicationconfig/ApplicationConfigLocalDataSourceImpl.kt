/*
 * Persists the chosen ApplicationConfig and the supported set in the private "appStateZ" shared
 * preferences, which the other local data sources here also use. Each config is stored by its name
 * and rebuilt with valueOf on read. Every write goes through an editor and apply, so reads in the
 * same process see the change at once while the disk write runs in the background.
 */
package com.quanelor.localdatasource.applicationconfig

import android.content.Context
import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource

internal class ApplicationConfigLocalDataSourceImpl(private val context: Context) : ApplicationConfigLocalDataSource {

    companion object {
        private const val CURRENT_APPLICATION_CONFIG_NAME = "CURRENT_APPLICATION_CONFIG_NAME"
        private const val SUPPORTED_APPLICATION_CONFIG_NAME = "SUPPORTED_APPLICATION_CONFIG_NAME"
    }

    override fun getCurrentConfig(): ApplicationConfig? {
        val string = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
            .getString(CURRENT_APPLICATION_CONFIG_NAME, null)
        // A missing key gives null; otherwise the stored name is turned back into a config through
        // ApplicationConfig.valueOf.
        return string?.let(ApplicationConfig::valueOf)
    }

    override fun setCurrentConfig(config: ApplicationConfig) {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            putString(CURRENT_APPLICATION_CONFIG_NAME, config.name)
            apply()
        }
    }

    override fun clearCurrentConfig() {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            remove(CURRENT_APPLICATION_CONFIG_NAME)
            apply()
        }
    }

    override fun setSupportedConfigs(list: List<ApplicationConfig>) {
        // Names go into a set, so a config listed twice is stored only once.
        val input = list.mapTo(LinkedHashSet(), ApplicationConfig::name)
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            putStringSet(SUPPORTED_APPLICATION_CONFIG_NAME, input)
            apply()
        }
    }

    override fun getSupportedConfig(): List<ApplicationConfig> {
        val results = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
            .getStringSet(SUPPORTED_APPLICATION_CONFIG_NAME, emptySet())
        // Both an absent key and an empty stored set end here as an empty list.
        if (results.isNullOrEmpty()) return emptyList()
        return results.map(ApplicationConfig::valueOf)
    }
}

package com.quanelor.datasource.local.applicationconfig

import com.quanelor.data.applicationconfig.ApplicationConfig

/**
 * Keeps the supported config list apart from the single current config so the current one can be
 * cleared alone.
 */
interface ApplicationConfigLocalDataSource {
  fun getSupportedConfig(): List<ApplicationConfig>
  fun setSupportedConfigs(list: List<ApplicationConfig>)
  fun setCurrentConfig(config: ApplicationConfig)
  /**
   * Null when no config was chosen, or after clearCurrentConfig.
   */
  fun getCurrentConfig(): ApplicationConfig?
  fun clearCurrentConfig()
}

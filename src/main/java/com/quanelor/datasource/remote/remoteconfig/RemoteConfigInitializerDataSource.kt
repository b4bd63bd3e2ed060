package com.quanelor.datasource.remote.remoteconfig

/**
 * Interface for initializers of remote config.
 */
interface RemoteConfigInitializerDataSource {
  /**
   * Initialize
   *
   * @return whether initialization was successful
   */
  suspend fun initialize(): Boolean
}

package com.quanelor.datasource.remote.remoteconfig

/**
 * Handles remote config initialization for Realist.
 */
interface RealistRemoteConfigInitializerRemoteDataSource {
  /**
   * Returns nothing, so callers cannot tell from this call whether initialization succeeded.
   */
  suspend fun initialize()
}

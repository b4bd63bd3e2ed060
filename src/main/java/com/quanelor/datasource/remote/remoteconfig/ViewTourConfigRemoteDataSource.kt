package com.quanelor.datasource.remote.remoteconfig

import com.quanelor.data.ViewTourConfig

/**
 * Gets the view tour configs.
 */
interface ViewTourConfigRemoteDataSource {
  /**
   * Returns a plain list; failures are not wrapped in a Response here.
   */
  suspend fun getAll(): List<ViewTourConfig>
}

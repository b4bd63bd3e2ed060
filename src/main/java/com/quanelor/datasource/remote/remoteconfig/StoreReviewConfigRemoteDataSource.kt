package com.quanelor.datasource.remote.remoteconfig

import com.quanelor.data.review.StoreReviewConfig

/**
 * Gets the store review config.
 */
interface StoreReviewConfigRemoteDataSource {
  /**
   * Not suspending, so the config is read from values already available locally.
   */
  fun getStoreReviewConfig(): StoreReviewConfig
}

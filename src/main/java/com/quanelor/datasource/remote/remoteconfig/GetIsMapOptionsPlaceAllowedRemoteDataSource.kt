package com.quanelor.datasource.remote.remoteconfig

/**
 * Determines whether the map options place is allowed.
 */
interface GetIsMapOptionsPlaceAllowedRemoteDataSource {
  /**
   * Not suspending, so implementations must answer from values already available locally.
   */
  fun isAllowed(): Boolean
}

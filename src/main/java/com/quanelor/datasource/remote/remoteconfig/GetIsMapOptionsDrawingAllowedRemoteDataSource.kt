package com.quanelor.datasource.remote.remoteconfig

/**
 * Determines whether the map options drawing is allowed.
 */
interface GetIsMapOptionsDrawingAllowedRemoteDataSource {
  /**
   * Not suspending, so implementations must answer from values already available locally.
   */
  fun isAllowed(): Boolean
}

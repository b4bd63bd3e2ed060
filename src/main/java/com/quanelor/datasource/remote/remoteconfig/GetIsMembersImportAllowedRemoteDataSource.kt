package com.quanelor.datasource.remote.remoteconfig

/**
 * Determines whether the members import is allowed.
 */
interface GetIsMembersImportAllowedRemoteDataSource {
  /**
   * Not suspending, so implementations must answer from values already available locally.
   */
  fun isAllowed(): Boolean
}

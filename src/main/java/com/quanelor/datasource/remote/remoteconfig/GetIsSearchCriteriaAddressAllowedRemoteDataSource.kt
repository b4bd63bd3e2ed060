package com.quanelor.datasource.remote.remoteconfig

/**
 * Determines whether the search criteria address is allowed.
 */
interface GetIsSearchCriteriaAddressAllowedRemoteDataSource {
  /**
   * Not suspending, so implementations must answer from values already available locally.
   */
  fun isAllowed(): Boolean
}

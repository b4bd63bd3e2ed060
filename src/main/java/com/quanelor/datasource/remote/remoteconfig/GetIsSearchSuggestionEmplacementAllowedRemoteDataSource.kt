package com.quanelor.datasource.remote.remoteconfig

/**
 * Determines whether the search suggestion emplacement is allowed.
 */
interface GetIsSearchSuggestionEmplacementAllowedRemoteDataSource {
  /**
   * Not suspending, so implementations must answer from values already available locally.
   */
  fun isAllowed(): Boolean
}

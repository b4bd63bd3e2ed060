package com.quanelor.datasource.remote.remoteconfig

/**
 * Determines whether the search suggestion place is allowed.
 */
interface GetIsSearchSuggestionPlaceAllowedRemoteDataSource {
  /**
   * Not suspending, so implementations must answer from values already available locally.
   */
  fun isAllowed(): Boolean
}

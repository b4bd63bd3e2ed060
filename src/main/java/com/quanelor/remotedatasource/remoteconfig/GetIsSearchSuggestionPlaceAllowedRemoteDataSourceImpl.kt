/*
 * Returns the Allow_Autocomplete_POI flag. getBoolean reads the active config, so the fetch
 * started just before it does not change what this call returns.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionPlaceAllowedRemoteDataSource

class GetIsSearchSuggestionPlaceAllowedRemoteDataSourceImpl : GetIsSearchSuggestionPlaceAllowedRemoteDataSource {
  override fun isAllowed(): Boolean {
    Firebase.remoteConfig.fetch()
    return Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ALLOW_AUTOCOMPLETE_POI.key)
  }
}

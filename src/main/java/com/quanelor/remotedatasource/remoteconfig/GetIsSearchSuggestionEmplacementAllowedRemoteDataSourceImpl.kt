/*
 * Returns the Allow_Autocomplete_Emplacement flag. fetch only starts a download that is neither
 * awaited nor activated, so the Boolean comes from the active values, or from the defaults.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionEmplacementAllowedRemoteDataSource

class GetIsSearchSuggestionEmplacementAllowedRemoteDataSourceImpl : GetIsSearchSuggestionEmplacementAllowedRemoteDataSource {
  override fun isAllowed(): Boolean {
    Firebase.remoteConfig.fetch()
    return Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ALLOW_AUTOCOMPLETE_EMPLACEMENT.key)
  }
}

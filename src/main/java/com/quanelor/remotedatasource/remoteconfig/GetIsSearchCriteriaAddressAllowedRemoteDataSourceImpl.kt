/*
 * Returns the Allow_SearchCriteria_Address flag. The unawaited fetch does not activate anything,
 * so getBoolean answers from the values already active, or from the defaults.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchCriteriaAddressAllowedRemoteDataSource

class GetIsSearchCriteriaAddressAllowedRemoteDataSourceImpl : GetIsSearchCriteriaAddressAllowedRemoteDataSource {
  override fun isAllowed(): Boolean {
    Firebase.remoteConfig.fetch()
    return Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ALLOW_SEARCH_CRITERIA_ADDRESS.key)
  }
}

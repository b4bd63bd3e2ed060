/*
 * Returns the Allow_MapOptions_POI flag. The fetch started first is neither awaited nor activated,
 * so the value comes from the config that is already active, or from the defaults.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsPlaceAllowedRemoteDataSource

class GetIsMapOptionsPlaceAllowedRemoteDataSourceImpl : GetIsMapOptionsPlaceAllowedRemoteDataSource {
  override fun isAllowed(): Boolean {
    Firebase.remoteConfig.fetch()
    val x = Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ALLOW_MAP_OPTIONS_POI.key)
    return x
  }
}

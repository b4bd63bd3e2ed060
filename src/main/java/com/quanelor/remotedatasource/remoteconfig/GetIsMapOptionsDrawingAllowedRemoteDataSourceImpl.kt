/*
 * Returns the Allow_MapOptions_Drawing flag. fetch starts an asynchronous download but does not
 * activate it, so getBoolean reads the values that are already active, or the defaults.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsDrawingAllowedRemoteDataSource

class GetIsMapOptionsDrawingAllowedRemoteDataSourceImpl : GetIsMapOptionsDrawingAllowedRemoteDataSource {
  override fun isAllowed(): Boolean {
    Firebase.remoteConfig.fetch()
    return Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ALLOW_MAP_OPTIONS_DRAWING.key)
  }
}

/*
 * Returns the Allow_Members_Import flag. getBoolean reads the active config, so the fetch started
 * just before it can only affect later calls, and only once that fetch is activated.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.datasource.remote.remoteconfig.GetIsMembersImportAllowedRemoteDataSource

class GetIsMembersImportAllowedRemoteDataSourceImpl : GetIsMembersImportAllowedRemoteDataSource {
  override fun isAllowed(): Boolean {
    Firebase.remoteConfig.fetch()
    return Firebase.remoteConfig.getBoolean(FirebaseRemoteConfigKey.ALLOW_MEMBERS_IMPORT.key)
  }
}

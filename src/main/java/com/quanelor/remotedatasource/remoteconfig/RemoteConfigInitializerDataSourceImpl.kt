/*
 * Configures Firebase Remote Config, then suspends until the first fetch-and-activate finishes,
 * and reports how that task ended as a Boolean.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.quanelor.datasource.remote.remoteconfig.RemoteConfigInitializerDataSource
import com.quanelor.remotedatasource.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigInitializerDataSourceImpl : RemoteConfigInitializerDataSource {

  override suspend fun initialize(): Boolean = suspendCoroutine { continuation ->
    val remoteConfig = Firebase.remoteConfig

    val configSettings = remoteConfigSettings {
      // Fetches are throttled to at most one every 3600 seconds, which is one hour.
      minimumFetchIntervalInSeconds = 3600
    }

    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    remoteConfig.fetchAndActivate()
      .addOnSuccessListener { continuation.resume(true) }
      .addOnFailureListener { continuation.resume(false) }
  }
}

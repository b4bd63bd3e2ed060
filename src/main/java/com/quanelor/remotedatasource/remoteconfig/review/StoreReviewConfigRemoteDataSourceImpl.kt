/*
 * Reads the ENABLE_STORE_REVIEW_FLOW Remote Config string without suspending and deserializes it
 * into a StoreReviewConfig.
 */
package com.quanelor.remotedatasource.remoteconfig.review

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.data.review.StoreReviewConfig
import com.quanelor.datasource.remote.remoteconfig.StoreReviewConfigRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.FirebaseRemoteConfigKey

class StoreReviewConfigRemoteDataSourceImpl : StoreReviewConfigRemoteDataSource {

    override fun getStoreReviewConfig(): StoreReviewConfig {
        // The fetch is started but not awaited, so the getString call below reads the values
        // already active at call time.
        Firebase.remoteConfig.fetch()
        val storeReviewConfig = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.ENABLE_STORE_REVIEW_FLOW.key)
        return StoreReviewConfigDeserializer().deserialize(storeReviewConfig)
    }

}

/*
 * Forwards user-property and user-ID updates straight to the injected FirebaseAnalytics instance,
 * adding no validation, batching or error handling of its own.
 */
package com.quanelor.remotedatasource.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource

class AnalyticsRemoteDataSourceImpl(private val analytics: FirebaseAnalytics) : AnalyticsRemoteDataSource {
    override fun setUserProperty(property: String, value: String) {
        analytics.setUserProperty(property, value)
    }

    override fun setUserId(userId: String) {
        analytics.setUserId(userId)
    }
}

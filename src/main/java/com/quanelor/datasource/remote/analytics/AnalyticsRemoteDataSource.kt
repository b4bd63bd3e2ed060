/*
 * Sends a user id and string user properties to an analytics service.
 */
package com.quanelor.datasource.remote.analytics

interface AnalyticsRemoteDataSource {

    fun setUserProperty(property: String, value: String)
    fun setUserId(userId: String)
}

/*
 * Stores an overriding HTTPS URL string; getHttpsUrl returns non-null, even after clean.
 */
package com.quanelor.datasource.local.urls

interface OverridenUrlLocalDataSource {

    fun getHttpsUrl(): String
    fun saveHttpsUrl(httpsUrl: String)
    fun clean()
}

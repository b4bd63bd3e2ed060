/*
 * Persists the current authorization info as one Gson JSON string in its own
 * "currentAuthorizationInfo" preferences file, apart from "appStateZ". update overwrites it, clear
 * removes it, and get parses it back.
 */
package com.quanelor.localdatasource.oauth

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.AuthorizationInfo
import com.quanelor.datasource.local.oauth.CurrentAuthorizationInfoLocalDataSource

class CurrentAuthorizationInfoLocalDataSourceImpl(
    private val context: Context
) : CurrentAuthorizationInfoLocalDataSource {

    override fun get(): AuthorizationInfo? {
        val authorizationInfoJson = context.getSharedPreferences("currentAuthorizationInfo", Context.MODE_PRIVATE)
            .getString(AUTHORIZATION_INFO_KEY, null)

        // A missing key and a stored empty string both mean there is no info, so get returns null
        // instead of parsing.
        if (authorizationInfoJson.isNullOrEmpty()) { return null }

        return Gson().fromJson(authorizationInfoJson, AuthorizationInfo::class.java)
    }

    override fun update(authorizationInfo: AuthorizationInfo) {
        val jsonAuthorizationInfo = Gson().toJson(authorizationInfo)
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // later get sees the new value.
        with(context.getSharedPreferences("currentAuthorizationInfo", Context.MODE_PRIVATE).edit()) {
            putString(AUTHORIZATION_INFO_KEY, jsonAuthorizationInfo)
            apply()
        }
    }

    override fun clear() {
        with(context.getSharedPreferences("currentAuthorizationInfo", Context.MODE_PRIVATE).edit()) {
            remove(AUTHORIZATION_INFO_KEY)
            apply()
        }
    }

    companion object {
        private const val AUTHORIZATION_INFO_KEY = "authorizationInfo"
    }
}

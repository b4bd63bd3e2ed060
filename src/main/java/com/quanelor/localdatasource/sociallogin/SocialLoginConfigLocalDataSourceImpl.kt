/*
 * Stores, reads and removes the social login configuration under a single key of the app's
 * preferences file. update and get round-trip the object through Gson. clear deletes only that
 * key, after which get falls back to the default again.
 */
package com.quanelor.localdatasource.sociallogin

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.sociallogin.SocialLoginConfig
import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME

/**
 * Keeps the social login configuration as one JSON string; with none stored, get gives an empty
 * configuration (not available).
 */
class SocialLoginConfigLocalDataSourceImpl(private val context: Context) : SocialLoginConfigLocalDataSource {

    override fun get(): SocialLoginConfig =
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).getString(SOCIAL_LOGIN_CONFIG_KEY, null)
            ?.let { Gson().fromJson(it, SocialLoginConfig::class.java) } ?: SocialLoginConfig()

    override fun update(socialLoginConfig: SocialLoginConfig) {
        // apply makes the new value visible to get at once and writes it to disk later.
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .putString(SOCIAL_LOGIN_CONFIG_KEY, Gson().toJson(socialLoginConfig))
            .apply()
    }

    override fun clear() {
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .remove(SOCIAL_LOGIN_CONFIG_KEY)
            .apply()
    }

    private companion object {
        /**
         * This key shares APP_STORE_NAME with other data sources, so it must differ from their
         * keys or one would overwrite the other.
         */
        const val SOCIAL_LOGIN_CONFIG_KEY = "SOCIAL_LOGIN_CONFIG"
    }
}

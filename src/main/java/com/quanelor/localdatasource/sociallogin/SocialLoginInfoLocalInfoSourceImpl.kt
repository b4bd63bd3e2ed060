/*
 * Stores, reads and removes the social login info under a single key of the app's preferences
 * file. update serialises the whole object with Gson and get deserialises it. clear removes only
 * this key, so get then returns the default again.
 */
package com.quanelor.localdatasource.sociallogin

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.sociallogin.SocialLoginInfo
import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME

/**
 * Keeps the social login info (profile and tokens) as one JSON string; with none stored, get
 * gives an empty info.
 */
class SocialLoginInfoLocalInfoSourceImpl(private val context: Context) : SocialLoginInfoLocalDataSource {

    override fun get(): SocialLoginInfo =
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).getString(SOCIAL_LOGIN_INFO_KEY, null)
            ?.let { Gson().fromJson(it, SocialLoginInfo::class.java) } ?: SocialLoginInfo()

    override fun update(socialLoginInfo: SocialLoginInfo) {
        // apply makes the new value visible to get at once and writes it to disk later.
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .putString(SOCIAL_LOGIN_INFO_KEY, Gson().toJson(socialLoginInfo))
            .apply()
    }

    override fun clear() {
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .remove(SOCIAL_LOGIN_INFO_KEY)
            .apply()
    }

    private companion object {
        /**
         * This key shares APP_STORE_NAME with other data sources, so it must differ from their
         * keys or one would overwrite the other.
         */
        const val SOCIAL_LOGIN_INFO_KEY = "SOCIAL_LOGIN_INFO"
    }
}

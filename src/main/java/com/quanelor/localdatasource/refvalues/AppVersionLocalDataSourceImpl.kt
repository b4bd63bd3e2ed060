/*
 * Stores an AppVersion as one comma-joined string in a private shared-preferences store and splits
 * it back on read. When nothing is stored, reading gives an AppVersion with both fields empty.
 */
package com.quanelor.localdatasource.refvalues

import android.content.Context
import com.quanelor.data.version.AppVersion
import com.quanelor.datasource.local.refvalues.AppVersionLocalDataSource

class AppVersionLocalDataSourceImpl(
    private val context: Context
) : AppVersionLocalDataSource {

    /**
     * Both fields go under one key, so each call replaces the whole stored pair.
     */
    override fun setAppVersion(appVersion: AppVersion) {
        val pref = context.getSharedPreferences(APP_STATE_STORE_NAME, Context.MODE_PRIVATE)
        val prefEditor = pref.edit()

        // For example, appVersion "2.1" and minAppVersion "1.9" are stored as "2.1,1.9".
        val appVersionValue = appVersion.appVersion + SEPARATOR + appVersion.minAppVersion
        prefEditor.putString(APP_VERSION_KEY, appVersionValue)
        prefEditor.apply()
    }

    override fun getAppVersion(): AppVersion {
        val pref = context.getSharedPreferences(APP_STATE_STORE_NAME, Context.MODE_PRIVATE)
        val appVersion = pref.getString(APP_VERSION_KEY, "")
        if (!appVersion.isNullOrEmpty()) {
            // The first part is read as appVersion and the second as minAppVersion, in the order
            // setAppVersion joined them.
            val appVersions = appVersion.split(SEPARATOR)
            return AppVersion(appVersions[0], appVersions[1])
        }
        return AppVersion("", "")
    }

    companion object {

        private const val SEPARATOR = ","
        private const val APP_STATE_STORE_NAME = "appStateZ"
        private const val APP_VERSION_KEY = "appVersion"

    }

}

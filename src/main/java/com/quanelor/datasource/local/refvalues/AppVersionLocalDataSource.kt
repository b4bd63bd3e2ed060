package com.quanelor.datasource.local.refvalues

import com.quanelor.data.version.AppVersion

/**
 * getAppVersion returns empty versions until a version has been set.
 */
interface AppVersionLocalDataSource {
    fun setAppVersion(appVersion: AppVersion)
    fun getAppVersion(): AppVersion
}

/*
 * Serializable pair of version strings; isEmpty is true when either string is empty.
 */
package com.quanelor.data.version

import java.io.Serializable

data class AppVersion(
    val appVersion: String,
    val minAppVersion: String
): Serializable {
    fun isEmpty(): Boolean {
        return appVersion.isEmpty() || minAppVersion.isEmpty()
    }
}

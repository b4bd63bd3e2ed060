/*
 * Stores a single Boolean force app config URL flag that getIsForceAppConfigUrl reads back.
 */
package com.quanelor.datasource.local.urls

interface UrlSelectionConfigLocalDataSource {
    fun getIsForceAppConfigUrl(): Boolean
    fun update(forceAppConfigUrl: Boolean)
    fun clear()
}

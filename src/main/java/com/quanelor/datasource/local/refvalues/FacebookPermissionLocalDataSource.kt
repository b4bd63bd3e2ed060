/*
 * Declares a local store of permission strings, with save, get and clear.
 */
package com.quanelor.datasource.local.refvalues

interface FacebookPermissionLocalDataSource {
    fun save(permissions: List<String>)
    fun get(): List<String>
    fun clear()
}

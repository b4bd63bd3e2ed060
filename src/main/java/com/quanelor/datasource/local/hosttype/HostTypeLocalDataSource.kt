/*
 * Declares a local store for one host type, with a non-null get and no clear call.
 */
package com.quanelor.datasource.local.hosttype

import com.quanelor.data.HostType

interface HostTypeLocalDataSource {
    fun get(): HostType
    fun update(hostType: HostType)
}

/*
 * Declares a local store for one authorization info value; get is nullable, and clear is also
 * offered.
 */
package com.quanelor.datasource.local.oauth

import com.quanelor.data.AuthorizationInfo

interface CurrentAuthorizationInfoLocalDataSource {
    fun get(): AuthorizationInfo?
    fun update(authorizationInfo: AuthorizationInfo)
    fun clear()
}

/*
 * Declares a suspending authorization call that takes a redirect URL and yields AuthorizationInfo
 * inside a Response.
 */
package com.quanelor.datasource.remote.oauth

import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.Response

/**
 * Gets the authorization info.
 */
interface AuthorizeRemoteDataSource {
  suspend fun authorize(redirectUrl: String): Response<AuthorizationInfo>
}

/*
 * Runs authorization against the remote data source and keeps the local current-authorization
 * store in step with the outcome before returning that outcome.
 */
package com.quanelor.interactor.oauth.impl

import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.Response
import com.quanelor.datasource.local.oauth.CurrentAuthorizationInfoLocalDataSource
import com.quanelor.datasource.remote.oauth.AuthorizeRemoteDataSource
import com.quanelor.interactor.oauth.AuthorizeInteractor

class AuthorizeInteractorImpl(
    private val authorizeRemoteDataSource: AuthorizeRemoteDataSource,
    private val currentAuthorizationInfoLocalDataSource: CurrentAuthorizationInfoLocalDataSource
) : AuthorizeInteractor {

    override suspend fun execute(redirectUrl: String): Response<AuthorizationInfo> =
        authorizeRemoteDataSource.authorize(redirectUrl).apply {
            // A success stores its AuthorizationInfo and a failure clears the store, so info from
            // an earlier authorization does not linger; apply hands back the original Response
            // unchanged.
            when (this) {
                is Response.Success -> currentAuthorizationInfoLocalDataSource.update(value)
                is Response.Failure -> currentAuthorizationInfoLocalDataSource.clear()
            }
        }
}

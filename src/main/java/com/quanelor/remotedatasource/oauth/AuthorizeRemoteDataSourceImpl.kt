/*
 * Runs the remote authorize call on the IO dispatcher. It creates the service, wraps the redirect
 * URL in the request envelope, and maps the nested authorization payload into an
 * AuthorizationInfo. A throw from service creation, the network call or the mapping comes back as
 * Response.Failure instead of propagating.
 */
package com.quanelor.remotedatasource.oauth

import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.Response
import com.quanelor.datasource.remote.oauth.AuthorizeRemoteDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.oauth.mapper.AuthorizationInfoRemoteEntityMapper
import com.quanelor.remotedatasource.oauth.service.AuthorizeRequest
import com.quanelor.remotedatasource.oauth.service.AuthorizeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorizeRemoteDataSourceImpl(
    private val serviceFactory: ServiceFactory,
    private val authorizationInfoRemoteEntityMapper: AuthorizationInfoRemoteEntityMapper,
) : AuthorizeRemoteDataSource {

    override suspend fun authorize(redirectUrl: String): Response<AuthorizationInfo> =
        withContext(Dispatchers.IO) {
            try {
                // A new service is asked from the factory on every call; nothing is cached here.
                val service = serviceFactory.create(AuthorizeService::class.java)

                val response = service.authorize(
                    authorizeRequest = AuthorizeRequest(
                        request = AuthorizeRequest.Body(
                            redirectUrl = redirectUrl
                        )
                    )
                )

                // If the entity was built from its defaults, both mapped fields are empty strings.
                Response.Success(
                    authorizationInfoRemoteEntityMapper.toEntity(
                        response.body.authorizationRemoteEntity
                    )
                )
            } catch (e: Throwable) {
                Response.Failure(e)
            }
        }

}

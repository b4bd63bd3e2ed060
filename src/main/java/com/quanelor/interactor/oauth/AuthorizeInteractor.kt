/*
 * Declares a suspending contract that authorizes using a redirect URL string.
 */
package com.quanelor.interactor.oauth

import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.Response

interface AuthorizeInteractor {
    suspend fun execute(redirectUrl: String): Response<AuthorizationInfo>
}

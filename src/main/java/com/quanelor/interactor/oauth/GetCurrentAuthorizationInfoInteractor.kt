/*
 * Declares a contract to read current authorization info, which may be null.
 */
package com.quanelor.interactor.oauth

import com.quanelor.data.AuthorizationInfo

interface GetCurrentAuthorizationInfoInteractor {
    fun execute(): AuthorizationInfo?
}

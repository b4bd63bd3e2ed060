/*
 * Reads the current authorization info from the local store that AuthorizeInteractorImpl writes
 * to, returning its result as is, which may be null.
 */
package com.quanelor.interactor.oauth.impl

import com.quanelor.data.AuthorizationInfo
import com.quanelor.datasource.local.oauth.CurrentAuthorizationInfoLocalDataSource
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor

class GetCurrentAuthorizationInfoInteractorImpl constructor(
    private val currentAuthorizationInfoLocalDataSource: CurrentAuthorizationInfoLocalDataSource
) : GetCurrentAuthorizationInfoInteractor {

    override fun execute(): AuthorizationInfo? = currentAuthorizationInfoLocalDataSource.get()
}

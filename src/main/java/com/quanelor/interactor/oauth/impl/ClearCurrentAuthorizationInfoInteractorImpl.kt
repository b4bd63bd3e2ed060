/*
 * Clears the current authorization info by delegating to the same local store that
 * AuthorizeInteractorImpl updates and clears.
 */
package com.quanelor.interactor.oauth.impl

import com.quanelor.datasource.local.oauth.CurrentAuthorizationInfoLocalDataSource
import com.quanelor.interactor.oauth.ClearCurrentAuthorizationInfoInteractor

class ClearCurrentAuthorizationInfoInteractorImpl constructor(
    private val currentAuthorizationInfoLocalDataSource: CurrentAuthorizationInfoLocalDataSource
) : ClearCurrentAuthorizationInfoInteractor {

    override fun execute() = currentAuthorizationInfoLocalDataSource.clear()
}

/*
 * Reads the current user info straight from the local data source, with no caching or change; the
 * result may be null.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor

class GetCurrentUserInfoInteractorImpl(private val currentUserInfoLocalDataSource: CurrentUserInfoLocalDataSource) :
    GetCurrentUserInfoInteractor {

    override fun execute() = currentUserInfoLocalDataSource.get()
}

/*
 * Answers permission requests by passing straight through to the local permission data source. The
 * list returned is exactly what that source holds, with no filtering or caching added here.
 */
package com.quanelor.interactor.refvalues.facebook.permission.impl

import com.quanelor.datasource.local.refvalues.FacebookPermissionLocalDataSource
import com.quanelor.interactor.refvalues.facebook.permission.GetFacebookPermissionInteractor

class GetFacebookPermissionInteractorImpl(
    private val facebookPermissionLocalDataSource: FacebookPermissionLocalDataSource
) : GetFacebookPermissionInteractor {

    override fun execute(): List<String> = facebookPermissionLocalDataSource.get()
}

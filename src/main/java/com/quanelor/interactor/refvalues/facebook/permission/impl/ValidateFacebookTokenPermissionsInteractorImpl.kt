/*
 * Checks a token's granted permissions against the permission list held by the local data source.
 */
package com.quanelor.interactor.refvalues.facebook.permission.impl

import com.quanelor.datasource.local.refvalues.FacebookPermissionLocalDataSource
import com.quanelor.interactor.refvalues.facebook.permission.ValidateFacebookTokenPermissionsInteractor

class ValidateFacebookTokenPermissionsInteractorImpl(
    private val facebookPermissionLocalDataSource: FacebookPermissionLocalDataSource
) : ValidateFacebookTokenPermissionsInteractor {

    /**
     * Passes only if every stored permission appears among the token's, matched by exact string
     * equality. Extra or duplicated token permissions never cause a failure, and an empty stored
     * list passes any input.
     */
    override fun execute(tokenPermissions: List<String>): Boolean = facebookPermissionLocalDataSource.get().all {
        tokenPermissions.contains(it)
    }
}

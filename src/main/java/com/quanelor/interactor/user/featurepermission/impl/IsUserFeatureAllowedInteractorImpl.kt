/*
 * Answers the feature permission check by asking the local permission data source directly, adding
 * no logic of its own, so the result is exactly what that source's isAllowed returns for the type.
 */
package com.quanelor.interactor.user.featurepermission.impl

import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor

class IsUserFeatureAllowedInteractorImpl(
    private val userFeaturePermissionLocalDataSource: UserFeaturePermissionLocalDataSource
) : IsUserFeatureAllowedInteractor {

    override fun execute(userFeaturePermissionType: UserFeaturePermissionType): Boolean {
        return userFeaturePermissionLocalDataSource.isAllowed(userFeaturePermissionType)
    }
}

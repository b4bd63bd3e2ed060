/*
 * Stores feature permissions by handing the source tag and the list straight to the local
 * permission data source's update call; how that source merges, replaces or rejects entries,
 * including on an empty list, decides the effect.
 */
package com.quanelor.interactor.user.featurepermission.impl

import com.quanelor.data.user.UserFeaturePermission
import com.quanelor.data.user.UserFeaturePermissionSource
import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.interactor.user.featurepermission.UpdateUserFeaturePermissionInteractor

class UpdateUserFeaturePermissionInteractorImpl(
    private val userFeaturePermissionLocalDataSource: UserFeaturePermissionLocalDataSource
) : UpdateUserFeaturePermissionInteractor {

    override fun execute(
        userFeaturePermissionSource: UserFeaturePermissionSource,
        userFeaturePermissions: List<UserFeaturePermission>
    ) {
        userFeaturePermissionLocalDataSource.update(userFeaturePermissionSource, userFeaturePermissions)
    }
}

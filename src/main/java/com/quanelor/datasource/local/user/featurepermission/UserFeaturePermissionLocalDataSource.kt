/*
 * Checks feature permissions: update stores a list of UserFeaturePermission under a
 * UserFeaturePermissionSource, and isAllowed answers either for one permission or for a
 * UserFeaturePermissionType; clean clears what is stored.
 */
package com.quanelor.datasource.local.user.featurepermission

import com.quanelor.data.user.UserFeaturePermission
import com.quanelor.data.user.UserFeaturePermissionSource
import com.quanelor.data.user.UserFeaturePermissionType

interface UserFeaturePermissionLocalDataSource {
    fun update(userFeaturePermissionSource: UserFeaturePermissionSource, userFeaturePermissions: List<UserFeaturePermission>)

    fun isAllowed(userFeaturePermission: UserFeaturePermission): Boolean
    fun isAllowed(userFeaturePermissionType: UserFeaturePermissionType): Boolean
    fun clean()
}

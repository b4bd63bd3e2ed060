/*
 * Contract for storing a list of feature permissions that came from one given permission source,
 * returning nothing.
 */
package com.quanelor.interactor.user.featurepermission

import com.quanelor.data.user.UserFeaturePermission
import com.quanelor.data.user.UserFeaturePermissionSource

interface UpdateUserFeaturePermissionInteractor {
    fun execute(userFeaturePermissionSource: UserFeaturePermissionSource, userFeaturePermissions: List<UserFeaturePermission>)
}

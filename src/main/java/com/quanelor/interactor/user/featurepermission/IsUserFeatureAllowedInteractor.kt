/*
 * Contract answering whether one feature permission type is allowed, as a Boolean.
 */
package com.quanelor.interactor.user.featurepermission

import com.quanelor.data.user.UserFeaturePermissionType

interface IsUserFeatureAllowedInteractor {
    fun execute(userFeaturePermissionType: UserFeaturePermissionType): Boolean
}

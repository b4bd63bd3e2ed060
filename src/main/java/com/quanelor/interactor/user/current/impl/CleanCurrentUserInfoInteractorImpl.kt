/*
 * Resets the current-user state: it clears the stored user info and the feature permissions
 * locally, then blanks three analytics user properties.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor

class CleanCurrentUserInfoInteractorImpl(
    private val currentUserInfoLocalDataSource: CurrentUserInfoLocalDataSource,
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource,
    private val userFeaturePermissionLocalDataSource: UserFeaturePermissionLocalDataSource
) : CleanCurrentUserInfoInteractor {

    override fun execute() {
        currentUserInfoLocalDataSource.clean()
        userFeaturePermissionLocalDataSource.clean()
        // The properties are overwritten with empty strings rather than removed, and the keys
        // match the ones SetCurrentUserInfoInteractorImpl writes.
        analyticsRemoteDataSource.setUserProperty("board_id", "")
        analyticsRemoteDataSource.setUserProperty("child_board_id", "")
        analyticsRemoteDataSource.setUserProperty("association_name", "")
    }
}

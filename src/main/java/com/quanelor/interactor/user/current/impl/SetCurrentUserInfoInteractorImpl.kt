/*
 * Makes a UserInfo the current user: it saves it locally, then copies its parent and child board
 * ids and its association code into analytics properties, and the parent board id into a
 * crash-logger key.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.data.UserInfo
import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.user.current.SetCurrentUserInfoInteractor

class SetCurrentUserInfoInteractorImpl(
    private val currentUserInfoLocalDataSource: CurrentUserInfoLocalDataSource,
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource,
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetCurrentUserInfoInteractor {

    override suspend fun execute(userInfo: UserInfo) {
        // The local update runs first, so an exception here stops the method before any value is
        // sent to analytics or the crash logger.
        currentUserInfoLocalDataSource.update(userInfo)
        // These are the same three keys that CleanCurrentUserInfoInteractorImpl blanks when
        // cleaning.
        analyticsRemoteDataSource.setUserProperty("board_id", userInfo.parentBoardId)
        analyticsRemoteDataSource.setUserProperty("child_board_id", userInfo.childBoardId)
        analyticsRemoteDataSource.setUserProperty("association_name", userInfo.agentAssociationCode)
        crashLoggerRemoteDataSource.setCustomKey("Board_ID", userInfo.parentBoardId)
    }
}

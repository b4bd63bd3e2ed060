/*
 * Computes the current user id once through CreateUserIdInteractor and passes that single value to
 * both analytics and the crash logger, so both report the same id. The id reflects the app mode
 * and settings at call time, so a later change to either needs another call.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.user.current.CreateUserIdInteractor
import com.quanelor.interactor.user.current.SetUserIdInteractor

class SetUserIdInteractorImpl(
    private val createUserIdInteractor: CreateUserIdInteractor,
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource,
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetUserIdInteractor {

    override fun execute() {
        val userId = createUserIdInteractor.execute()
        analyticsRemoteDataSource.setUserId(userId)
        crashLoggerRemoteDataSource.setUserId(userId)
    }
}

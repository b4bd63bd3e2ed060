/*
 * Labels the current user "client" when the application is free and "agent" otherwise. The label
 * goes to analytics as the user_type property and to the crash logger as the User_Type key.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.applicationconfig.IsApplicationFreeInteractor
import com.quanelor.interactor.user.current.SetUserTypeInteractor

class SetUserTypeInteractorImpl(
    private val isApplicationFreeInteractor: IsApplicationFreeInteractor,
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource,
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetUserTypeInteractor {

    override fun execute() {
        // The type is computed once, so both destinations receive the same value within one call.
        getCurrentUserType().let { userType ->
            analyticsRemoteDataSource.setUserProperty(USER_TYPE, userType)
            crashLoggerRemoteDataSource.setCustomKey("User_Type", userType)
        }
    }

    /**
     * The same free-application flag selects the client id format in CreateUserIdInteractorImpl,
     * so the user type and the id format agree.
     */
    private fun getCurrentUserType(): String = if (isApplicationFreeInteractor.execute()) CLIENT else AGENT

    companion object {
        const val AGENT = "agent"
        const val CLIENT = "client"
        const val USER_TYPE = "user_type"
    }
}

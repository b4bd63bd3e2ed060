/*
 * Sends the stored login to the crash logger under the User_Name key; orEmpty turns a null login
 * into an empty string, so the key is still set.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.user.current.SetUserNameInteractor
import com.quanelor.utility.SettingsHelperWrapper

class SetUserNameInteractorImpl(
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource,
    private val settingsHelperWrapper: SettingsHelperWrapper
) : SetUserNameInteractor {

    override fun execute() {
        crashLoggerRemoteDataSource.setCustomKey("User_Name", settingsHelperWrapper.getLogin().orEmpty())
    }
}

/*
 * Reads the current device language from the local language data source and stores that language's
 * key under the crash logger custom key OS_Language.
 */
package com.quanelor.interactor.device.impl

import com.quanelor.datasource.local.language.DeviceLanguageLocalDataSource
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.device.SetOSLanguageInteractor

internal class SetOSLanguageInteractorImpl(
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource,
    private val deviceLanguageLocalDataSource: DeviceLanguageLocalDataSource
) : SetOSLanguageInteractor {

    /**
     * If the language or its key is null, an empty string is sent, so the custom key is still
     * written.
     */
    override fun execute() =
        crashLoggerRemoteDataSource.setCustomKey(
            "OS_Language", deviceLanguageLocalDataSource.execute()?.key.orEmpty()
        )

}

/*
 * Records the caller's time zone string under the crash logger custom key OS_Timezone. The value
 * is passed through without any parsing or checking.
 */
package com.quanelor.interactor.device.impl

import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.device.SetOSTimeZoneInteractor

internal class SetOSTimeZoneInteractorImpl(
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetOSTimeZoneInteractor {

    override fun execute(timeZone: String) =
        crashLoggerRemoteDataSource.setCustomKey("OS_Timezone", timeZone)

}

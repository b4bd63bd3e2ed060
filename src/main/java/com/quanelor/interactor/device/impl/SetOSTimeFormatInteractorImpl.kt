/*
 * Records the caller's dateFormat string under the crash logger custom key OS_Time_Format. The
 * value is passed through without any parsing or checking.
 */
package com.quanelor.interactor.device.impl

import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.device.SetOSTimeFormatInteractor

internal class SetOSTimeFormatInteractorImpl(
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetOSTimeFormatInteractor {

    override fun execute(dateFormat: String) =
        crashLoggerRemoteDataSource.setCustomKey("OS_Time_Format", dateFormat)

}

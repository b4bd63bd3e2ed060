/*
 * Records the given device name under the crash logger custom key Device_Name. The string is
 * passed through unchanged, including when it is empty.
 */
package com.quanelor.interactor.device.impl

import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.device.SetDeviceNameInteractor

internal class SetDeviceNameInteractorImpl(
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetDeviceNameInteractor {

    override fun execute(deviceName: String) =
        crashLoggerRemoteDataSource.setCustomKey("Device_Name", deviceName)

}

/*
 * Records the given device UID under the crash logger custom key Device_UID. The string is passed
 * through unchanged, including when it is empty.
 */
package com.quanelor.interactor.device.impl

import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.device.SetDeviceUIDInteractor

internal class SetDeviceUIDInteractorImpl(
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetDeviceUIDInteractor {

    override fun execute(deviceUID: String) =
        crashLoggerRemoteDataSource.setCustomKey("Device_UID", deviceUID)

}

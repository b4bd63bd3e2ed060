/*
 * Declares the use case that records a caller-supplied device name.
 */
package com.quanelor.interactor.device

interface SetDeviceNameInteractor {
    fun execute(deviceName: String)
}

/*
 * Declares the use case that records a caller-supplied device UID.
 */
package com.quanelor.interactor.device

interface SetDeviceUIDInteractor {
    fun execute(deviceUID: String)
}

/*
 * Declares the use case that records a caller-supplied time zone string.
 */
package com.quanelor.interactor.device

interface SetOSTimeZoneInteractor {
    fun execute(timeZone: String)
}

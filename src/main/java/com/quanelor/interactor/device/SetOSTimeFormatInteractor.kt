/*
 * Declares the use case that records a caller-supplied time or date format string.
 */
package com.quanelor.interactor.device

interface SetOSTimeFormatInteractor {
    fun execute(dateFormat: String)
}

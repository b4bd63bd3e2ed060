/*
 * Contract for a synchronous yes-or-no check of whether branding is available.
 */
package com.quanelor.interactor.branding

interface IsBrandingAvailableInteractor {

    fun execute(): Boolean
}

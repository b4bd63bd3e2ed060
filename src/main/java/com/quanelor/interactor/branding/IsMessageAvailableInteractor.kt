/*
 * Contract for a synchronous yes-or-no check of whether a message is available.
 */
package com.quanelor.interactor.branding

interface IsMessageAvailableInteractor {

    fun execute(): Boolean
}

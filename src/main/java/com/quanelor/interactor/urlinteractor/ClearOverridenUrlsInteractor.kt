/*
 * Contract for removing all stored URL overrides in one call.
 */
package com.quanelor.interactor.urlinteractor

interface ClearOverridenUrlsInteractor {

    fun execute()
}

/*
 * Contract that sets the stored flag forcing the application config URL.
 */
package com.quanelor.interactor.urlinteractor

interface ResetForceUseAppConfigUrlInteractor {

    fun execute()
}

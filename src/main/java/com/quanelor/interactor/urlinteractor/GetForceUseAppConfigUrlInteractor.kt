/*
 * Contract reporting whether the application config URL must be used.
 */
package com.quanelor.interactor.urlinteractor

interface GetForceUseAppConfigUrlInteractor {

    fun execute(): Boolean
}

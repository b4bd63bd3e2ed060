/*
 * Declares a contract that answers whether the application is free.
 */
package com.quanelor.interactor.applicationconfig

fun interface IsApplicationFreeInteractor {
    fun execute(): Boolean
}

/*
 * Declares a contract reporting whether the application counts as active.
 */
package com.quanelor.interactor.applicationconfig

fun interface IsApplicationActiveInteractor {
    fun execute(): Boolean
}

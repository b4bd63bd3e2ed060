/*
 * Declares a contract that reports the application's debugged flag as a Boolean.
 */
package com.quanelor.interactor.applicationconfig

fun interface IsApplicationDebuggedInteractor {
    fun execute(): Boolean
}

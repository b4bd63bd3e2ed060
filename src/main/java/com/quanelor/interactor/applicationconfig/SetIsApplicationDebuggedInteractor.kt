/*
 * Declares a contract that records the application's debugged flag from a Boolean.
 */
package com.quanelor.interactor.applicationconfig

fun interface SetIsApplicationDebuggedInteractor {
    fun execute(isDebugged: Boolean)
}

/*
 * Single-method contract reporting, as a Boolean, whether Realist map options are available.
 */
package com.quanelor.interactor.realist

fun interface AreRealistMapOptionsAvailableInteractor {
    fun execute(): Boolean
}

/*
 * Declares a single-method contract that clears the currently selected application config.
 */
package com.quanelor.interactor.applicationconfig

fun interface ClearCurrentApplicationConfigInteractor {
    fun execute()
}

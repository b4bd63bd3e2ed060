/*
 * Declares a contract that stores a given config as the current one.
 */
package com.quanelor.interactor.applicationconfig

import com.quanelor.data.applicationconfig.ApplicationConfig

fun interface SetCurrentApplicationConfigInteractor {
    fun execute(applicationConfig: ApplicationConfig)
}

/*
 * Declares a contract that returns the current application config, never null.
 */
package com.quanelor.interactor.applicationconfig

import com.quanelor.data.applicationconfig.ApplicationConfig

fun interface GetCurrentApplicationConfigInteractor {
    fun execute(): ApplicationConfig
}

/*
 * Declares a contract that stores the list of supported application configs.
 */
package com.quanelor.interactor.applicationconfig

import com.quanelor.data.applicationconfig.ApplicationConfig

fun interface SetSupportedApplicationConfigInteractor {
    fun execute(supportedConfig: List<ApplicationConfig>)
}

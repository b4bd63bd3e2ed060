/*
 * Hands the supported config list to the local data source. The current-config getter reads this
 * list, throwing when it is empty and otherwise defaulting to its first entry.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.SetSupportedApplicationConfigInteractor

internal class SetSupportedApplicationConfigInteractorImpl(
    private val dataSource: ApplicationConfigLocalDataSource
) : SetSupportedApplicationConfigInteractor {

    override fun execute(supportedConfig: List<ApplicationConfig>) {
        dataSource.setSupportedConfigs(supportedConfig)
    }
}

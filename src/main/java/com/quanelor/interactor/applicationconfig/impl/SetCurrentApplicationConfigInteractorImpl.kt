/*
 * Stores the given config as current through the local data source without checking it against the
 * supported list. The getter only requires that some supported config exists.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.SetCurrentApplicationConfigInteractor

internal class SetCurrentApplicationConfigInteractorImpl(
    private val dataSource: ApplicationConfigLocalDataSource
) : SetCurrentApplicationConfigInteractor {

    override fun execute(applicationConfig: ApplicationConfig) {
        dataSource.setCurrentConfig(applicationConfig)
    }
}

/*
 * Clears the current application config by delegating to the local data source. If that source
 * then returns null for the current config, the getter falls back to the first supported config.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.ClearCurrentApplicationConfigInteractor

internal class ClearCurrentApplicationConfigInteractorImpl(
    private val dataSource: ApplicationConfigLocalDataSource
) : ClearCurrentApplicationConfigInteractor {

    override fun execute() {
        dataSource.clearCurrentConfig()
    }
}

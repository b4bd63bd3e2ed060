/*
 * Resolves the current application config, preferring the stored one and otherwise using the first
 * supported config.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor

internal class GetCurrentApplicationConfigInteractorImpl(
    private val dataSource: ApplicationConfigLocalDataSource
) : GetCurrentApplicationConfigInteractor {

    override fun execute(): ApplicationConfig {
        val supportedConfig = dataSource.getSupportedConfig()
        // Checked first, so an empty supported list throws even when a current config is stored.
        if (supportedConfig.isEmpty()) {
            throw IllegalStateException("No supported config set in local data source, not possible to validate current config or return a default")
        }

        // With supported [A, B] and no stored current config, A is returned.
        return dataSource.getCurrentConfig()
            ?: supportedConfig[0]
    }
}

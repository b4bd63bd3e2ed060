/*
 * Saves a newly chosen host type locally, then reports it to analytics as the user property
 * app_mode. PROD maps to "prod"; every other host type maps to "preprod".
 */
package com.quanelor.interactor.hosttype.impl

import com.quanelor.data.HostType
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor

internal class SetCurrentHostTypeInteractorImpl(
    private val hostTypeLocalDataSource: HostTypeLocalDataSource,
    private val dataSource: AnalyticsRemoteDataSource
) : SetCurrentHostTypeInteractor {

    override fun execute(hostType: HostType) {
        // The local store is written before analytics. If the analytics call throws, the new host
        // type is already saved.
        hostTypeLocalDataSource.update(hostType)

        // Only PROD is matched explicitly. Any host type added later will fall into the else
        // branch and be reported as preprod.
        when (hostType) {
            HostType.PROD -> setProd()
            else -> setPreProd()
        }
    }

    private fun setProd() {
        dataSource.setUserProperty(APP_MODE, PROD)
    }

    private fun setPreProd() {
        dataSource.setUserProperty(APP_MODE, PREPROD)
    }

    companion object {
        const val APP_MODE = "app_mode"
        const val PROD = "prod"
        const val PREPROD = "preprod"
    }

}

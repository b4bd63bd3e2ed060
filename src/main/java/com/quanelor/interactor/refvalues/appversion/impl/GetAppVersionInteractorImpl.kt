/*
 * Supplies the app version by returning whatever the local version data source reports, unchanged,
 * on every call, with no caching at this level.
 */
package com.quanelor.interactor.refvalues.appversion.impl

import com.quanelor.data.version.AppVersion
import com.quanelor.datasource.local.refvalues.AppVersionLocalDataSource
import com.quanelor.interactor.refvalues.appversion.GetAppVersionInteractor

class GetAppVersionInteractorImpl(
    private val dataSource: AppVersionLocalDataSource
) : GetAppVersionInteractor {

    override fun execute(): AppVersion {
        return dataSource.getAppVersion()
    }
}

/*
 * Picks the base host from the current application config according to the stored host type. PROD
 * selects the production host, and every other host type selects the pre-production host.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.data.HostType
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor

class GetApplicationConfigBaseHostUrlInteractorImpl(
    private val hostTypeLocalDataSource: HostTypeLocalDataSource,
    private val applicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : GetApplicationConfigBaseHostUrlInteractor {

    override fun execute(): String {
        // The config is fetched inside each branch on every call, so a changed config is used on
        // the next lookup.
        return if (hostTypeLocalDataSource.get() == HostType.PROD) {
            applicationConfigInteractor.execute().prodBaseHost
        } else {
            applicationConfigInteractor.execute().preProdBaseHost
        }
    }
}

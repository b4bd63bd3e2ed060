/*
 * Chooses the service protocol string from the current application config by stored host type.
 * PROD maps to the production protocol, and any other host type maps to the pre-production
 * protocol.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.data.HostType
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.urlinteractor.GetServiceProtocolInteractor

class GetServiceProtocolInteractorImpl(
    private val hostTypeLocalDataSource: HostTypeLocalDataSource,
    private val applicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : GetServiceProtocolInteractor {

    override fun execute(): String {
        return if (hostTypeLocalDataSource.get() == HostType.PROD) {
            applicationConfigInteractor.execute().prodServiceProtocol
        } else {
            applicationConfigInteractor.execute().preProdServiceProtocol
        }
    }
}

/*
 * Reports whether map options place is allowed by returning the config data source's isAllowed
 * flag as is, adding no other checks.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsPlaceAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsMapOptionsPlaceAllowedInteractor

class IsMapOptionsPlaceAllowedInteractorImpl(
    private val remoteConfigDataSource: GetIsMapOptionsPlaceAllowedRemoteDataSource
) : IsMapOptionsPlaceAllowedInteractor {
    override fun execute(): Boolean {
        return remoteConfigDataSource.isAllowed()
    }
}

/*
 * Reports whether the address search criterion is allowed by returning the data source's isAllowed
 * flag unchanged, adding no user permission check.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchCriteriaAddressAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsSearchCriteriaAddressAllowedInteractor

class IsSearchCriteriaAddressAllowedInteractorImpl(
    private val dataSource: GetIsSearchCriteriaAddressAllowedRemoteDataSource
) : IsSearchCriteriaAddressAllowedInteractor {
    override fun execute(): Boolean {
        return dataSource.isAllowed()
    }
}

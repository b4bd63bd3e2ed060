/*
 * Reports whether place search suggestions are allowed by returning the data source's isAllowed
 * flag unchanged, with no user permission check added.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionPlaceAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor

class IsSearchSuggestionPlaceAllowedInteractorImpl(
    private val dataSource: GetIsSearchSuggestionPlaceAllowedRemoteDataSource
) : IsSearchSuggestionPlaceAllowedInteractor {

    override fun execute(): Boolean {
        return dataSource.isAllowed()
    }
}

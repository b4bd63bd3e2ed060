/*
 * Reports whether search suggestion emplacements are allowed, which needs both the data source's
 * flag and the user's IS_AUTO_COMPLETE_AVAILABLE feature permission.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionEmplacementAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor

class IsSearchSuggestionEmplacementAllowedInteractorImpl(
    private val dataSource: GetIsSearchSuggestionEmplacementAllowedRemoteDataSource,
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor
) : IsSearchSuggestionEmplacementAllowedInteractor {

    override fun execute(): Boolean {
        // Because && short-circuits, the user permission interactor is called only when the data
        // source returns true; a false flag alone gives false.
        return dataSource.isAllowed() && isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_AUTO_COMPLETE_AVAILABLE)
    }
}

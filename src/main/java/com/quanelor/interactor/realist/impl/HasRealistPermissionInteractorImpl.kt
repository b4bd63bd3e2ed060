/*
 * Answers whether Realist is permitted by asking the feature-permission interactor about REALIST
 * alone; unlike the map-options check, OFF_MARKET_SEARCH is not required here.
 */
package com.quanelor.interactor.realist.impl

import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.realist.HasRealistPermissionInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor

class HasRealistPermissionInteractorImpl(
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor
) : HasRealistPermissionInteractor {

    override fun execute(): Boolean {
        return isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.REALIST)
    }
}

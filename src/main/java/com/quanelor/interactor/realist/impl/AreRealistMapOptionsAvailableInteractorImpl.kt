/*
 * Allows Realist map options only when the user holds both the REALIST and OFF_MARKET_SEARCH
 * feature permissions, asking the feature-permission interactor once for each.
 */
package com.quanelor.interactor.realist.impl

import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.realist.AreRealistMapOptionsAvailableInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor

class AreRealistMapOptionsAvailableInteractorImpl(
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor
) : AreRealistMapOptionsAvailableInteractor {

    override fun execute(): Boolean {
        // && short-circuits, so if REALIST is denied, OFF_MARKET_SEARCH is never queried and the
        // result is false.
        return isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.REALIST) &&
            isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.OFF_MARKET_SEARCH)
    }
}

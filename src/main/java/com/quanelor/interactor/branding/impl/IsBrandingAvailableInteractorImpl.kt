/*
 * Decides whether branding is available by checking the branding URL in the current user's locally
 * stored info.
 */
package com.quanelor.interactor.branding.impl

import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor

class IsBrandingAvailableInteractorImpl(
    private val currentUserInfoLocalDataSource: CurrentUserInfoLocalDataSource) : IsBrandingAvailableInteractor {

    override fun execute(): Boolean {
        val currentUserInfo = currentUserInfoLocalDataSource.get()
        // The result is false when no user info is stored, the URL is null, or it is blank (e.g. "
        // "); the && short-circuit means the !! runs only after the null check passes.
        return currentUserInfo?.brandingUrl != null && currentUserInfo.brandingUrl!!.isNotBlank()
    }
}

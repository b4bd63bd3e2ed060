/*
 * Reads the social login configuration from its local data source on the caller's thread, with no
 * caching. IsSocialLoginAvailableInteractorImpl calls this contract on every check, so each check
 * can trigger a fresh read.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.data.sociallogin.SocialLoginConfig
import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor

class GetSocialLoginConfigInteractorImpl(
    private val socialLoginConfigLocalDataSource: SocialLoginConfigLocalDataSource
) : GetSocialLoginConfigInteractor {

    override fun execute(): SocialLoginConfig {
        return socialLoginConfigLocalDataSource.get()
    }
}

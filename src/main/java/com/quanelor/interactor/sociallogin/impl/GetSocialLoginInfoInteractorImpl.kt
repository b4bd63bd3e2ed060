/*
 * Reads the stored social login info from its local data source on the caller's thread, with no
 * caching. An update made through a shared data source instance shows up on the next call.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.data.sociallogin.SocialLoginInfo
import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor

class GetSocialLoginInfoInteractorImpl(
    private val socialLoginInfoLocalDataSource: SocialLoginInfoLocalDataSource
) : GetSocialLoginInfoInteractor {

    override fun execute(): SocialLoginInfo {
        return socialLoginInfoLocalDataSource.get()
    }
}

/*
 * Stores new social login info through the local data source, on the caller's thread. When
 * GetSocialLoginInfoInteractorImpl shares that data source instance, its next read returns this
 * value until another update or a clear.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.data.sociallogin.SocialLoginInfo
import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.UpdateSocialLoginInfoInteractor

class UpdateSocialLoginInfoInteractorImpl(
    private val socialLoginInfoLocalDataSource: SocialLoginInfoLocalDataSource
) : UpdateSocialLoginInfoInteractor {

    override fun execute(socialLoginInfo: SocialLoginInfo) {
        socialLoginInfoLocalDataSource.update(socialLoginInfo)
    }
}

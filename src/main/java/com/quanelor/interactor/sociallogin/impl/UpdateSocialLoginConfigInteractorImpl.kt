/*
 * Stores a new social login configuration through the local data source, on the caller's thread.
 * When GetSocialLoginConfigInteractorImpl shares that data source instance, its next read and any
 * availability check built on it see the new value.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.data.sociallogin.SocialLoginConfig
import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.interactor.sociallogin.UpdateSocialLoginConfigInteractor

class UpdateSocialLoginConfigInteractorImpl(
    private val socialLoginConfigLocalDataSource: SocialLoginConfigLocalDataSource
) : UpdateSocialLoginConfigInteractor {

    override fun execute(socialLoginConfig: SocialLoginConfig) {
        socialLoginConfigLocalDataSource.update(socialLoginConfig)
    }
}

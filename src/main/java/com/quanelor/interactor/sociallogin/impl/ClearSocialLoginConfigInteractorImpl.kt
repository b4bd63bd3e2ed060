/*
 * Clears the social login configuration by delegating to its local data source, synchronously on
 * the caller's thread. Readers sharing that data source instance see the cleared state on their
 * next read.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.interactor.sociallogin.ClearSocialLoginConfigInteractor

class ClearSocialLoginConfigInteractorImpl(
    private val socialLoginConfigLocalDataSource: SocialLoginConfigLocalDataSource
) : ClearSocialLoginConfigInteractor {

    override fun execute() {
        socialLoginConfigLocalDataSource.clear()
    }
}

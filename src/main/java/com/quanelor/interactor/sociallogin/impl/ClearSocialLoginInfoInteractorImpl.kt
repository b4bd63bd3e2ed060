/*
 * Clears the stored social login info by delegating to its local data source, synchronously on the
 * caller's thread. Readers sharing that data source instance see the cleared state on their next
 * read.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.ClearSocialLoginInfoInteractor

class ClearSocialLoginInfoInteractorImpl(
    private val socialLoginInfoLocalDataSource: SocialLoginInfoLocalDataSource
) : ClearSocialLoginInfoInteractor {

    override fun execute() {
        socialLoginInfoLocalDataSource.clear()
    }
}

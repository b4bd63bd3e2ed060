/*
 * Contract for storing a new social login configuration synchronously.
 */
package com.quanelor.interactor.sociallogin

import com.quanelor.data.sociallogin.SocialLoginConfig

interface UpdateSocialLoginConfigInteractor {
    fun execute(socialLoginConfig: SocialLoginConfig)
}

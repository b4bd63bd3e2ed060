/*
 * Contract for storing new social login info synchronously.
 */
package com.quanelor.interactor.sociallogin

import com.quanelor.data.sociallogin.SocialLoginInfo

interface UpdateSocialLoginInfoInteractor {
    fun execute(socialLoginInfo: SocialLoginInfo)
}

/*
 * Contract for reading the stored social login info synchronously.
 */
package com.quanelor.interactor.sociallogin

import com.quanelor.data.sociallogin.SocialLoginInfo

interface GetSocialLoginInfoInteractor {
    fun execute(): SocialLoginInfo
}

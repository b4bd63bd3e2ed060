/*
 * Contract for reading the current social login configuration synchronously.
 */
package com.quanelor.interactor.sociallogin

import com.quanelor.data.sociallogin.SocialLoginConfig

interface GetSocialLoginConfigInteractor {
    fun execute(): SocialLoginConfig
}

/*
 * Contract for removing the stored social login info.
 */
package com.quanelor.interactor.sociallogin

interface ClearSocialLoginInfoInteractor {
    fun execute()
}

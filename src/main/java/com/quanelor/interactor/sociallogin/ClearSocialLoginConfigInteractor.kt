/*
 * Contract for removing the stored social login configuration.
 */
package com.quanelor.interactor.sociallogin

interface ClearSocialLoginConfigInteractor {
    fun execute()
}

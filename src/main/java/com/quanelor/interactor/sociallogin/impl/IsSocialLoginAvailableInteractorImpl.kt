/*
 * Decides whether social login may be offered by combining the current application config with the
 * stored social login config. Both overloads check the application config first. Because &&
 * short-circuits, the social login config is never read when isFree is false.
 */
package com.quanelor.interactor.sociallogin.impl

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor

class IsSocialLoginAvailableInteractorImpl(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val getSocialLoginConfigInteractor: GetSocialLoginConfigInteractor

) : IsSocialLoginAvailableInteractor {

    /**
     * True only when both flags hold. For example, isFree=true with isAvailable=false gives false,
     * and isFree=false gives false without reading the social login config.
     */
    override fun execute(): Boolean {
        return getCurrentApplicationConfigInteractor.execute().isFree &&
                getSocialLoginConfigInteractor.execute().isAvailable
    }

    /**
     * Same gate, but the second test is per method. If the app is free, the answer is exactly what
     * isAvailableForMethod returns for this string, including for a method name the config does
     * not list.
     */
    override fun execute(method: String): Boolean {
        return getCurrentApplicationConfigInteractor.execute().isFree &&
                getSocialLoginConfigInteractor.execute().isAvailableForMethod(method)
    }
}

/*
 * Derives the free flag from the resolved current config. It therefore throws whenever the
 * current-config interactor throws, as that interactor's implementation does when no supported
 * configs exist.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsApplicationFreeInteractor

internal class IsApplicationFreeInteractorImpl(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : IsApplicationFreeInteractor {
    override fun execute(): Boolean {
        return getCurrentApplicationConfigInteractor.execute().isFree
    }
}

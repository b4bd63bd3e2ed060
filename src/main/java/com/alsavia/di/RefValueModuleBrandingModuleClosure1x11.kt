/*
 * Supplies Koin with the interactor that decides whether branding is available, backed by the
 * current user's locally stored info taken from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor
import com.quanelor.interactor.branding.impl.IsBrandingAvailableInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x11 :
    (Scope, DefinitionParameters) -> IsBrandingAvailableInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsBrandingAvailableInteractor {
        // The explicit type annotation is what selects the binding scope.get() returns; without it
        // the call has no type to infer.
        val source: CurrentUserInfoLocalDataSource = scope.get()
        return IsBrandingAvailableInteractorImpl(source)
    }
}

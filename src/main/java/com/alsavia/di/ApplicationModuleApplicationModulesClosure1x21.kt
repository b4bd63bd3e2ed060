/*
 * Supplies GetRateUrlInteractor to Koin by pairing the current application config interactor with
 * the current language interactor in a new GetRateUrlInteractorImpl.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.urlinteractor.GetRateUrlInteractor
import com.quanelor.interactor.urlinteractor.impl.GetRateUrlInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Rate url from the current application config and language.
 */
internal object ApplicationModuleApplicationModulesClosure1x21 : (Scope, DefinitionParameters) -> GetRateUrlInteractor {
    /**
     * Both dependencies come from the calling scope and parameters is unused; either lookup throws
     * if its type has no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRateUrlInteractor =
        GetRateUrlInteractorImpl(
            getCurrentApplicationConfigInteractor = scope.get<GetCurrentApplicationConfigInteractor>(),
            getCurrentLanguageInteractor = scope.get<GetCurrentLanguageInteractor>()
        )
}

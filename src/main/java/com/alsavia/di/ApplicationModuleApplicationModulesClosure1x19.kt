/*
 * Produces IsPortalContentClientInteractor for Koin by building
 * IsPortalContentClientInteractorImpl over the GetCurrentApplicationConfigInteractor resolved from
 * the scope, so this interactor depends on another interactor rather than on a data source.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor
import com.quanelor.interactor.applicationconfig.impl.IsPortalContentClientInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Answers from the current application config.
 */
internal object ApplicationModuleApplicationModulesClosure1x19 : (Scope, DefinitionParameters) -> IsPortalContentClientInteractor {
    /**
     * A new instance is made on each invoke, and parameters is not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsPortalContentClientInteractor =
        IsPortalContentClientInteractorImpl(
            getCurrentApplicationConfigInteractor = scope.get<GetCurrentApplicationConfigInteractor>()
        )
}

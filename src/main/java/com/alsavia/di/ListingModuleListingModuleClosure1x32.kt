/*
 * Builds the message-availability interactor for Koin, exposing it only through its interface
 * type.
 */
package com.alsavia.di

import com.quanelor.interactor.branding.IsMessageAvailableInteractor
import com.quanelor.interactor.branding.impl.IsMessageAvailableInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [IsMessageAvailableInteractorImpl] instance factory
 */
internal object ListingModuleListingModuleClosure1x32 : Function2<Scope, DefinitionParameters, IsMessageAvailableInteractor> {
    /**
     * Parameters go unused; each of the three arguments is resolved from the scope by the type of
     * the constructor parameter it fills.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): IsMessageAvailableInteractor = IsMessageAvailableInteractorImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

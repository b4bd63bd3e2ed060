/*
 * Binds GetAllHotsheetInfosInteractor to an Impl that layers on two other hotsheet interactors.
 */
package com.alsavia.di

import com.quanelor.interactor.hotsheet.GetAllHotsheetInfosInteractor
import com.quanelor.interactor.hotsheet.impl.GetAllHotsheetInfosInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x14 : (Scope, DefinitionParameters) -> GetAllHotsheetInfosInteractor {
    /**
     * Both arguments are resolved by interface type and match what
     * HotsheetModuleHotsheetModuleClosure1x15 and HotsheetModuleHotsheetModuleClosure1x13 produce,
     * so those definitions are built first.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetAllHotsheetInfosInteractor =
        GetAllHotsheetInfosInteractorImpl(
            getSupportedHotsheetTypesInteractor = scope.get(),
            getHotsheetInfoInteractor = scope.get()
        )
}

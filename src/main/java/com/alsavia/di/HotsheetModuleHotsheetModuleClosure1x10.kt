/*
 * Binds SynchronizeHotsheetConfigInteractor to its Impl class so callers depend only on the
 * interface.
 */
package com.alsavia.di

import com.quanelor.interactor.hotsheet.SynchronizeHotsheetConfigInteractor
import com.quanelor.interactor.hotsheet.impl.SynchronizeHotsheetConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x10 : (Scope, DefinitionParameters) -> SynchronizeHotsheetConfigInteractor {
    /**
     * scope.get() picks the type to resolve from the constructor parameter, so a hotsheet config
     * repository must be registered in the graph.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SynchronizeHotsheetConfigInteractor =
        SynchronizeHotsheetConfigInteractorImpl(
            hotsheetConfigRepository = scope.get()
        )
}

/*
 * Binds GetHotsheetInfoInteractor to an Impl that combines a config interactor with the remote
 * info data source.
 */
package com.alsavia.di

import com.quanelor.interactor.hotsheet.GetHotsheetInfoInteractor
import com.quanelor.interactor.hotsheet.impl.GetHotsheetInfoInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x13 : (Scope, DefinitionParameters) -> GetHotsheetInfoInteractor {
    /**
     * The data source is requested by its interface type, which
     * HotsheetModuleHotsheetModuleClosure1x12 produces.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetHotsheetInfoInteractor =
        GetHotsheetInfoInteractorImpl(
            getHotsheetConfigInteractor = scope.get(),
            hotsheetInfoRemoteDataSource = scope.get()
        )
}

package com.alsavia.di

import com.quanelor.interactor.hotsheet.GetSupportedHotsheetTypesInteractor
import com.quanelor.interactor.hotsheet.impl.GetSupportedHotsheetTypesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Binds GetSupportedHotsheetTypesInteractor to its Impl, which needs only an interactor for
 * listing status groups.
 */
internal object HotsheetModuleHotsheetModuleClosure1x15 : (Scope, DefinitionParameters) -> GetSupportedHotsheetTypesInteractor {
    /**
     * The status-group interactor comes from the Koin graph, so it must be registered there before
     * this definition runs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetSupportedHotsheetTypesInteractor =
        GetSupportedHotsheetTypesInteractorImpl(
            getListingStatusGroupsFromTypesInteractor = scope.get()
        )
}

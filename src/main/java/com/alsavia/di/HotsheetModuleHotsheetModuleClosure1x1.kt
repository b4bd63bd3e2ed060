/*
 * Builds a HotsheetViewModel for Koin, resolving its interactors and criteria mapper from the
 * scope while the caller supplies the event listener as the first definition parameter.
 */
package com.alsavia.di

import com.alsavia.ui.hotSheet.summary.HotsheetEventListener
import com.alsavia.ui.hotSheet.summary.HotsheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x1 : (Scope, DefinitionParameters) -> HotsheetViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): HotsheetViewModel {
        // Destructuring reads only the first parameter, typed as HotsheetEventListener, so it must
        // be passed first.
        val (listener: HotsheetEventListener) = params
        return HotsheetViewModel(
            updateHotsheetConfigInteractor = scope.get(),
            getSupportedHotsheetTypesInteractor = scope.get(),
            getAllHotsheetInfosInteractor = scope.get(),
            hotsheetCriteriaRemoteEntityMapper = scope.get(),
            eventListener = listener
        )
    }
}

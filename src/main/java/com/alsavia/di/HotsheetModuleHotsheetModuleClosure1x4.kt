/*
 * Builds an InstructionsViewModel that receives both the synchronize and update hotsheet config
 * interactors, plus a listener passed at creation.
 */
package com.alsavia.di

import com.alsavia.ui.hotSheet.instructions.InstructionsEventListener
import com.alsavia.ui.hotSheet.instructions.InstructionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x4 : (Scope, DefinitionParameters) -> InstructionsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): InstructionsViewModel {
        // The listener comes from the first definition parameter, so callers must supply an
        // InstructionsEventListener there.
        val (listener: InstructionsEventListener) = params
        return InstructionsViewModel(
            synchronizeHotsheetConfigInteractor = scope.get(),
            updateHotsheetConfigInteractor = scope.get(),
            eventListener = listener
        )
    }
}

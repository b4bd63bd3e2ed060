package com.alsavia.di

import com.alsavia.ui.hotSheet.picker.area.AreaPickerContainerViewModel
import com.alsavia.ui.hotSheet.picker.area.AreaPickerEventListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds an AreaPickerContainerViewModel that needs only the city lookup interactor plus a
 * caller-supplied listener.
 */
internal object HotsheetModuleHotsheetModuleClosure1x3 : (Scope, DefinitionParameters) -> AreaPickerContainerViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AreaPickerContainerViewModel {
        // The first definition parameter must be an AreaPickerEventListener.
        val (listener: AreaPickerEventListener) = params
        return AreaPickerContainerViewModel(
            getCitiesInteractor = scope.get(),
            eventListener = listener
        )
    }
}

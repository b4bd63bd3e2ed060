/*
 * Builds a CityPickerContainerViewModel with two city lookup interactors from the Koin scope and a
 * caller-supplied event listener.
 */
package com.alsavia.di

import com.alsavia.ui.hotSheet.picker.city.CityPickerContainerViewModel
import com.alsavia.ui.hotSheet.picker.city.CityPickerEventListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x2 : (Scope, DefinitionParameters) -> CityPickerContainerViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CityPickerContainerViewModel {
        // Only the first definition parameter is read; it must be a CityPickerEventListener.
        val (listener: CityPickerEventListener) = params
        return CityPickerContainerViewModel(
            getCitiesInteractor = scope.get(),
            getCitiesAndAreasInteractor = scope.get(),
            eventListener = listener
        )
    }
}

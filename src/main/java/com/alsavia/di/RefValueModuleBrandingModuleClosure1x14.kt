/*
 * Produces the BrandingPresetsViewModel by resolving the all-presets interactor from the scope,
 * completing the chain of remote source, then interactor, then view model.
 */
package com.alsavia.di

import com.quanelor.interactor.branding.settings.preset.GetAllBrandingPresetsInteractor
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset.BrandingPresetsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x14 :
    (Scope, DefinitionParameters) -> BrandingPresetsViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandingPresetsViewModel {
        val interactor: GetAllBrandingPresetsInteractor = scope.get()
        // The view model receives only the interactor; it never touches the remote source
        // directly.
        return BrandingPresetsViewModel(interactor)
    }
}

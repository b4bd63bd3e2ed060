/*
 * Builds the EditBrandingViewModel from the read and update config interactors. Resolving it pulls
 * in the whole config chain: mapper, remote source, then both interactors.
 */
package com.alsavia.di

import com.quanelor.interactor.branding.settings.config.GetBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.config.UpdateBrandingConfigInteractor
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.EditBrandingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x18 :
    (Scope, DefinitionParameters) -> EditBrandingViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditBrandingViewModel {
        val getInteractor: GetBrandingConfigInteractor = scope.get()
        val updateInteractor: UpdateBrandingConfigInteractor = scope.get()
        // The constructor takes the read interactor first and the update interactor second; both
        // have distinct types, so swapping the get() lines would not change which instance goes
        // where.
        return EditBrandingViewModel(getInteractor, updateInteractor)
    }
}

/*
 * Registers the branding dependency graph on a Koin module it is given: mappers, local and remote
 * data sources, a resource fetcher, interactors and the two settings-screen view models, each
 * built by its own definition object. Factories give a new instance for every request. The
 * viewModel entries, from koin-androidx, tie their instance to the ViewModelStoreOwner that asks
 * for it, so the presets and edit screens keep their state across configuration changes. The
 * comment groups follow the layers, but Koin resolves lazily, so the order of these calls carries
 * no dependency.
 */
package com.alsavia.di

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource
import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.datasource.remote.branding.BrandingPresetRemoteDataSource
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.current.GetCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.current.UpdateCurrentBrandingConfigInteractor
import com.quanelor.interactor.branding.defaultconfig.DefaultBrandingColorsGenericResourceFetcher
import com.quanelor.interactor.branding.defaultconfig.GetDefaultBrandingColorsInteractor
import com.quanelor.interactor.branding.settings.config.GetBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.config.UpdateBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.preset.GetAllBrandingPresetsInteractor
import com.quanelor.remotedatasource.branding.current.CurrentBrandingConfigRemoteEntityMapper
import com.quanelor.remotedatasource.branding.preset.mapper.BrandingPresetRemoteEntityMapper
import com.quanelor.remotedatasource.branding.settings.config.mapper.EditableBrandingConfigRemoteEntityMapper
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.EditBrandingViewModel
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset.BrandingPresetsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers the branding bindings: factories, except the two view models.
 */
internal object RefValueModuleBrandingModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // with makes the module the receiver, so the factory and viewModel extension calls below
        // register on it; the block's value is discarded.
        with(module) {
            // Mappers
            factory<BrandingPresetRemoteEntityMapper>(definition = RefValueModuleBrandingModuleClosure1x1)
            // The editable settings config and the current config have distinct mapper types, and
            // Koin matches the exact declared type, so a request for one never resolves to the
            // other.
            factory<EditableBrandingConfigRemoteEntityMapper>(definition = RefValueModuleBrandingModuleClosure1x2)
            factory<CurrentBrandingConfigRemoteEntityMapper>(definition = RefValueModuleBrandingModuleClosure1x3)

            // Local Data sources
            factory<CurrentBrandingConfigLocalDataSource>(definition = RefValueModuleBrandingModuleClosure1x4)
            // Default colors come from a local data source here and a resource fetcher below; both
            // are factories, so nothing held inside one instance survives to the next injection.
            factory<DefaultBrandingColorsLocalDataSource>(definition = RefValueModuleBrandingModuleClosure1x5)

            // Resource fetchers
            factory<DefaultBrandingColorsGenericResourceFetcher>(definition = RefValueModuleBrandingModuleClosure1x6)

            // Interactors
            factory<GetCurrentBrandingConfigInteractor>(definition = RefValueModuleBrandingModuleClosure1x7)
            // Get, update and clear are separate bindings, each a new instance per request, so any
            // state they share must live beneath these factory bindings, not in the interactors
            // themselves.
            factory<UpdateCurrentBrandingConfigInteractor>(definition = RefValueModuleBrandingModuleClosure1x8)
            factory<ClearCurrentBrandingConfigInteractor>(definition = RefValueModuleBrandingModuleClosure1x9)
            factory<GetDefaultBrandingColorsInteractor>(definition = RefValueModuleBrandingModuleClosure1x10)
            factory<IsBrandingAvailableInteractor>(definition = RefValueModuleBrandingModuleClosure1x11)

            // Preset Data sources
            factory<BrandingPresetRemoteDataSource>(definition = RefValueModuleBrandingModuleClosure1x12)

            // Preset interactors
            factory<GetAllBrandingPresetsInteractor>(definition = RefValueModuleBrandingModuleClosure1x13)

            // Preset viewModels
            viewModel<BrandingPresetsViewModel>(definition = RefValueModuleBrandingModuleClosure1x14)

            // Config Data sources
            factory<BrandingConfigRemoteDataSource>(definition = RefValueModuleBrandingModuleClosure1x15)

            // Config interactors
            factory<GetBrandingConfigInteractor>(definition = RefValueModuleBrandingModuleClosure1x16)
            // Bound by interface, so another implementation can replace this one by changing only
            // the definition object passed here.
            factory<UpdateBrandingConfigInteractor>(definition = RefValueModuleBrandingModuleClosure1x17)

            // Config viewModels
            viewModel<EditBrandingViewModel>(definition = RefValueModuleBrandingModuleClosure1x18)
        }
    }
}

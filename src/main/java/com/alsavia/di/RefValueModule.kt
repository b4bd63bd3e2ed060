package com.alsavia.di

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource
import com.quanelor.datasource.local.refvalues.CityLocalDataSource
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
import com.quanelor.interactor.refvalues.city.GetCitiesAndAreasInteractor
import com.quanelor.interactor.refvalues.city.GetCitiesInteractor
import com.quanelor.interactor.refvalues.city.impl.GetCitiesAndAreasInteractorImpl
import com.quanelor.interactor.refvalues.city.impl.GetCitiesInteractorImpl
import com.quanelor.localdatasource.refvalues.CityLocalDataSourceImpl
import com.quanelor.remotedatasource.branding.current.CurrentBrandingConfigRemoteEntityMapper
import com.quanelor.remotedatasource.branding.preset.mapper.BrandingPresetRemoteEntityMapper
import com.quanelor.remotedatasource.branding.settings.config.mapper.EditableBrandingConfigRemoteEntityMapper
import com.quanelor.utility.CacheHelperWrapper
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.EditBrandingViewModel
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset.BrandingPresetsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Bindings for city reference values; every lookup builds fresh objects, so nothing here is cached
 * by Koin itself.
 */
val cityModule = module {
    // Bound to the interface so interactors depend on CityLocalDataSource, not the implementation;
    // the CacheHelperWrapper must be registered in another module or resolution fails at first
    // use.
    factory<CityLocalDataSource> { CityLocalDataSourceImpl(get<CacheHelperWrapper>()) }

    factory<GetCitiesInteractor> { GetCitiesInteractorImpl(get<CityLocalDataSource>()) }
    // Both city interactors resolve their own CityLocalDataSource instance, since factory scope
    // never shares one between them.
    factory<GetCitiesAndAreasInteractor> { GetCitiesAndAreasInteractorImpl(get<CityLocalDataSource>()) }
}

/**
 * Every branding binding is a factory, so any state a component holds lives only as long as the
 * object that requested it.
 */
val brandingModule = module {
    // Mappers
    factory { BrandingPresetRemoteEntityMapper() }
    // Registered by concrete type only; requests must ask for this class, not a supertype, or Koin
    // finds no definition.
    factory { EditableBrandingConfigRemoteEntityMapper() }
    factory { CurrentBrandingConfigRemoteEntityMapper() }

    // Local Data sources
    factory { CurrentBrandingConfigLocalDataSource() }
    // Constructed with no arguments here, so any collaborators it needs are not supplied through
    // this module's constructor injection.
    factory { DefaultBrandingColorsLocalDataSource() }

    // Resource fetchers
    factory { DefaultBrandingColorsGenericResourceFetcher() }

    // Interactors
    factory { GetCurrentBrandingConfigInteractor() }
    factory { UpdateCurrentBrandingConfigInteractor() }
    factory { ClearCurrentBrandingConfigInteractor() }
    factory { GetDefaultBrandingColorsInteractor() }
    // Each call site gets a new instance; checks repeated across screens are recomputed rather
    // than reused.
    factory { IsBrandingAvailableInteractor() }

    // Preset Data sources
    factory { BrandingPresetRemoteDataSource() }

    // Preset interactors
    factory { GetAllBrandingPresetsInteractor() }

    // Preset viewModels
    viewModel { BrandingPresetsViewModel() }

    // Config Data sources
    factory { BrandingConfigRemoteDataSource() }

    // Config interactors
    factory { GetBrandingConfigInteractor() }
    // viewModel scope ties the view models below to their owner's lifecycle, unlike the factories
    // around them.
    factory { UpdateBrandingConfigInteractor() }

    // Config viewModels
    viewModel { EditBrandingViewModel() }
}

/*
 * Registers Koin dependency bindings for cities, branding settings, listing categories, genders
 * and color handling. Almost every binding is a factory, so each injection builds a new instance.
 * The two branding view models use viewModel, which ties their lifetime to the Android ViewModel
 * owner. Interactors receive data sources through get(), which Koin resolves from the declared
 * constructor parameter type when the object is first requested, so a binding that cannot be found
 * only fails at that moment.
 */
package com.alsavia.di

import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource
import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource
import com.quanelor.datasource.local.gender.GenderLocalDataSource
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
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
import com.quanelor.interactor.gender.GetAllGendersInteractor
import com.quanelor.interactor.gender.GetGenderInteractor
import com.quanelor.interactor.gender.impl.GetAllGendersInteractorImpl
import com.quanelor.interactor.gender.impl.GetGenderInteractorImpl
import com.quanelor.interactor.refvalues.city.GetCitiesAndAreasInteractor
import com.quanelor.interactor.refvalues.city.GetCitiesInteractor
import com.quanelor.interactor.refvalues.city.impl.GetCitiesAndAreasInteractorImpl
import com.quanelor.interactor.refvalues.city.impl.GetCitiesInteractorImpl
import com.quanelor.interactor.refvalues.listingcategory.GetAllListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor
import com.quanelor.interactor.refvalues.listingcategory.impl.GetAllListingCategoriesInteractorImpl
import com.quanelor.interactor.refvalues.listingcategory.impl.GetDefaultListingCategoriesInteractorImpl
import com.quanelor.interactor.refvalues.listingcategory.impl.GetListingCategoryInteractorImpl
import com.quanelor.localdatasource.gender.GenderLocalDataSourceImpl
import com.quanelor.localdatasource.refvalues.CategoriesLocalDataSourceImpl
import com.quanelor.localdatasource.refvalues.CityLocalDataSourceImpl
import com.quanelor.remotedatasource.branding.current.CurrentBrandingConfigRemoteEntityMapper
import com.quanelor.remotedatasource.branding.preset.mapper.BrandingPresetRemoteEntityMapper
import com.quanelor.remotedatasource.branding.settings.config.mapper.EditableBrandingConfigRemoteEntityMapper
import com.quanelor.utility.CacheHelperWrapper
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.color.ColorParser
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.EditBrandingViewModel
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset.BrandingPresetsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The city interactors depend only on the CityLocalDataSource interface, so the implementation
 * chosen on the next line is the single place to swap storage for both of them.
 */
val cityModule = module {
    // Because this is a factory, each interactor that asks for a CityLocalDataSource gets its own
    // CityLocalDataSourceImpl rather than a shared one.
    factory<CityLocalDataSource> { CityLocalDataSourceImpl(get<CacheHelperWrapper>()) }

    factory<GetCitiesInteractor> { GetCitiesInteractorImpl(get<CityLocalDataSource>()) }
    // Resolves the same interface binding as GetCitiesInteractor, so both interactors always see
    // the same kind of data source.
    factory<GetCitiesAndAreasInteractor> { GetCitiesAndAreasInteractorImpl(get<CityLocalDataSource>()) }
}

/**
 * Every binding here is keyed by its concrete class, not an interface, so callers must request
 * these exact classes, and get<SomeInterface>() will not match them.
 */
val brandingModule = module {
    // Mappers
    factory { BrandingPresetRemoteEntityMapper() }
    factory { EditableBrandingConfigRemoteEntityMapper() }
    factory { CurrentBrandingConfigRemoteEntityMapper() }

    // Local Data sources
    factory { CurrentBrandingConfigLocalDataSource() }
    // A new instance is built per request, so nothing cached in one
    // DefaultBrandingColorsLocalDataSource object is seen by another.
    factory { DefaultBrandingColorsLocalDataSource() }

    // Resource fetchers
    factory { DefaultBrandingColorsGenericResourceFetcher() }

    // Interactors
    factory { GetCurrentBrandingConfigInteractor() }
    factory { UpdateCurrentBrandingConfigInteractor() }
    factory { ClearCurrentBrandingConfigInteractor() }
    factory { GetDefaultBrandingColorsInteractor() }
    // Like the other branding interactors, this is built with a no-argument constructor, so
    // nothing is passed in from this module.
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
    // Read and update config interactors are separate factories, so an update made through one
    // instance is not visible through fields of the other.
    factory { UpdateBrandingConfigInteractor() }

    // Config viewModels
    viewModel { EditBrandingViewModel() }
}

val listingCategoryModule = module {
    // The two get() calls are resolved by the types of the implementation's first and second
    // constructor parameters. If both parameters share a type, each still receives a fresh
    // instance when that type is bound as a factory.
    factory<CategoriesLocalDataSource> { CategoriesLocalDataSourceImpl(get(), get()) }
    // The interactor's single dependency is resolved by its parameter type at creation, so
    // changing that parameter's type changes which binding is used.
    factory<GetDefaultListingCategoriesInteractor> { GetDefaultListingCategoriesInteractorImpl(get()) }
    factory<GetAllListingCategoriesInteractor> { GetAllListingCategoriesInteractorImpl(get()) }
    factory<GetListingCategoryInteractor> { GetListingCategoryInteractorImpl(get()) }
}

val genderModule = module {
    // The named argument matches the parameter called context, and Koin resolves it by that
    // parameter's declared type.
    factory<GenderLocalDataSource> { GenderLocalDataSourceImpl(context = get()) }
    factory<GetGenderInteractor> { GetGenderInteractorImpl(get()) }
    // Uses the named localDataSource parameter, so renaming that constructor parameter breaks this
    // call at compile time.
    factory<GetAllGendersInteractor> { GetAllGendersInteractorImpl(localDataSource = get()) }
}

//region ##################################### COLOR ###################################
val colorModule = module {
    // Each injection gets a new ColorParser, so the parser should not be relied on to keep state
    // between users.
    factory { ColorParser() }

    factory<BrandingColorProvider> {
        // The five positional get() calls are resolved by the types of the constructor's
        // parameters in order, and adding or removing a parameter means changing the number of
        // get() calls here.
        BrandingColorProvider(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
//endregion ---------------------------------- COLOR -------------------------------------

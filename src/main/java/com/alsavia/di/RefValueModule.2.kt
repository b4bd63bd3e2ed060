package com.alsavia.di

import com.quanelor.datasource.local.gender.GenderLocalDataSource
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.interactor.gender.GetAllGendersInteractor
import com.quanelor.interactor.gender.GetGenderInteractor
import com.quanelor.interactor.gender.impl.GetAllGendersInteractorImpl
import com.quanelor.interactor.gender.impl.GetGenderInteractorImpl
import com.quanelor.interactor.refvalues.listingcategory.GetAllListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor
import com.quanelor.interactor.refvalues.listingcategory.impl.GetAllListingCategoriesInteractorImpl
import com.quanelor.interactor.refvalues.listingcategory.impl.GetDefaultListingCategoriesInteractorImpl
import com.quanelor.interactor.refvalues.listingcategory.impl.GetListingCategoryInteractorImpl
import com.quanelor.localdatasource.gender.GenderLocalDataSourceImpl
import com.quanelor.localdatasource.refvalues.CategoriesLocalDataSourceImpl
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.color.ColorParser
import org.koin.dsl.module

val listingCategoryModule = module {
    // Every binding here is a factory, so each injection builds a new instance and no state is
    // shared between callers. The two constructor arguments are resolved by type, so both types
    // must be bound in a loaded module.
    factory<CategoriesLocalDataSource> { CategoriesLocalDataSourceImpl(get(), get()) }
    factory<GetDefaultListingCategoriesInteractor> { GetDefaultListingCategoriesInteractorImpl(get()) }
    factory<GetAllListingCategoriesInteractor> { GetAllListingCategoriesInteractorImpl(get()) }
    factory<GetListingCategoryInteractor> { GetListingCategoryInteractorImpl(get()) }
}

val genderModule = module {
    // Koin resolves the named context argument by type, so an Android context must be registered,
    // usually through androidContext at startup.
    factory<GenderLocalDataSource> { GenderLocalDataSourceImpl(context = get()) }
    factory<GetGenderInteractor> { GetGenderInteractorImpl(get()) }
    factory<GetAllGendersInteractor> { GetAllGendersInteractorImpl(localDataSource = get()) }
}

//region ##################################### COLOR ###################################
val colorModule = module {
    // ColorParser is bound without an interface, so callers request the concrete class.
    factory { ColorParser() }

    // Each of the five constructor arguments is resolved by type, so a duplicate or missing
    // binding fails only when a provider is first requested.
    factory<BrandingColorProvider> {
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

/*
 * Groups the Koin definitions for reference values into small modules and exposes them together
 * through refValueModule. Some modules are declared inline here; the others take their definitions
 * from closure objects passed as moduleDeclaration. The inline modules pair a local data source,
 * built from a context resolved by get(), with an interactor that resolves that data source from
 * the same container. Each module is created once, when the file's properties are initialised.
 */
package com.alsavia.di

import com.quanelor.datasource.local.facebook.AutoPostTypeLocalDataSource
import com.quanelor.datasource.local.refvalues.AppLabelLocalDataSource
import com.quanelor.datasource.local.refvalues.AppVersionLocalDataSource
import com.quanelor.interactor.facebook.GetAutoPostTypesInteractor
import com.quanelor.interactor.facebook.impl.GetAutoPostTypesInteractorImpl
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor
import com.quanelor.interactor.refvalues.applabel.impl.GetAppLabelInteractorImpl
import com.quanelor.interactor.refvalues.appversion.GetAppVersionInteractor
import com.quanelor.interactor.refvalues.appversion.impl.GetAppVersionInteractorImpl
import com.quanelor.localdatasource.facebook.AutoPostTypeLocalDataSourceImpl
import com.quanelor.localdatasource.refvalues.AppVersionLocalDataSourceImpl
import com.quanelor.localdatasource.refvalues.applabel.AppLabelLocalDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions come from the closure object instead of an inline lambda.
 */
private val colorModule = module(moduleDeclaration = RefValueModuleColorModuleClosure)

private val appLabelModule = module {
    // A factory builds a new instance on every resolution, so no data source instance is shared
    // between injections.
    factory<AppLabelLocalDataSource> {
        AppLabelLocalDataSourceImpl(
            context = get()
        )
    }

    // get() resolves AppLabelLocalDataSource through the factory above, so each interactor
    // receives its own fresh data source.
    factory<GetAppLabelInteractor> {
        GetAppLabelInteractorImpl(
            appLabelLocalDataSource = get()
        )
    }
}

private val genderModule = module(moduleDeclaration = RefValueModuleGenderModuleClosure)

private val autoPostTypeModule = module {
    factory<AutoPostTypeLocalDataSource> {
        AutoPostTypeLocalDataSourceImpl(
            context = get()
        )
    }

    factory<GetAutoPostTypesInteractor> {
        GetAutoPostTypesInteractorImpl(
            autoPostTypeLocalDataSource = get()
        )
    }
}

/**
 * Unlike its siblings this module is public, so it can also be loaded on its own outside
 * refValueModule.
 */
val brandingModule = module(moduleDeclaration = RefValueModuleBrandingModuleClosure)

private val appVersionModule = module {
    factory<AppVersionLocalDataSource> {
        AppVersionLocalDataSourceImpl(
            context = get()
        )
    }

    // The constructor parameter is named dataSource here, unlike the sibling interactors.
    factory<GetAppVersionInteractor> {
        GetAppVersionInteractorImpl(
            dataSource = get()
        )
    }
}

private val cityModule = module(moduleDeclaration = RefValueModuleCityModuleClosure)

private val listingCategoryModule = module(moduleDeclaration = RefValueModuleListingCategoryModuleClosure)

private val policyModule = module(moduleDeclaration = RefValueModulePolicyModuleClosure)

/**
 * The custom getter builds a new array on each access, but the array always holds the same module
 * instances.
 */
val refValueModule: Array<Module>
    get() = arrayOf(
    colorModule,
    appLabelModule,
    genderModule,
    brandingModule,
    autoPostTypeModule,
    appVersionModule,
    cityModule,
    listingCategoryModule,
    policyModule
)

/*
 * Registers the listing-category local data source and its three interactors as Koin factories on
 * the module it is given. Because it is a (Module) -> Unit function object, it can be applied
 * wherever a module-configuring block is expected.
 */
package com.alsavia.di

import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.interactor.refvalues.listingcategory.GetAllListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor

import org.koin.core.module.Module

/**
 * Module that provides all the items to interact with the listing categories
 */
internal object RefValueModuleListingCategoryModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each factory builds a new instance on every resolution, using the named definition
        // objects as builders.
        module.factory<CategoriesLocalDataSource>(definition = RefValueModuleListingCategoryModuleClosure1x1)
        module.factory<GetDefaultListingCategoriesInteractor>(definition = RefValueModuleListingCategoryModuleClosure1x2)
        module.factory<GetAllListingCategoriesInteractor>(definition = RefValueModuleListingCategoryModuleClosure1x3)
        module.factory<GetListingCategoryInteractor>(definition = RefValueModuleListingCategoryModuleClosure1x4)
    }
}

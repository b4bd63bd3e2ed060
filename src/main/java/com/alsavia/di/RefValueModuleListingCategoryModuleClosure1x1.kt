/*
 * Koin definition that returns a new CategoriesLocalDataSourceImpl on every call; both constructor
 * arguments are resolved from the scope by their parameter types, so their order follows the
 * constructor's declaration.
 */
package com.alsavia.di

import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.localdatasource.refvalues.CategoriesLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Listing categories storage, built from the Context and the CacheHelperWrapper.
 */
internal object RefValueModuleListingCategoryModuleClosure1x1 : (Scope, DefinitionParameters) -> CategoriesLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoriesLocalDataSource =
        CategoriesLocalDataSourceImpl(scope.get(), scope.get())
}

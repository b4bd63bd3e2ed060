/*
 * Koin definition that builds a new GetDefaultListingCategoriesInteractorImpl on each call,
 * resolving its single constructor argument from the scope by type; resolution fails at that
 * moment if no definition for that type is registered.
 */
package com.alsavia.di

import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.impl.GetDefaultListingCategoriesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Reads the default listing categories through CategoriesLocalDataSource.
 */
internal object RefValueModuleListingCategoryModuleClosure1x2 : (Scope, DefinitionParameters) -> GetDefaultListingCategoriesInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDefaultListingCategoriesInteractor =
        GetDefaultListingCategoriesInteractorImpl(scope.get())
}

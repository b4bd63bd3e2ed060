/*
 * Definition object, a function of scope and parameters, that constructs
 * GetAllListingCategoriesInteractorImpl; its one argument comes from scope.get(), inferred from
 * the constructor parameter, so changing that parameter's type changes what is looked up.
 */
package com.alsavia.di

import com.quanelor.interactor.refvalues.listingcategory.GetAllListingCategoriesInteractor
import com.quanelor.interactor.refvalues.listingcategory.impl.GetAllListingCategoriesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Reads all listing categories through CategoriesLocalDataSource.
 */
internal object RefValueModuleListingCategoryModuleClosure1x3 : (Scope, DefinitionParameters) -> GetAllListingCategoriesInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllListingCategoriesInteractor =
        GetAllListingCategoriesInteractorImpl(scope.get())
}

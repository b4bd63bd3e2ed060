/*
 * Constructs GetListingCategoryInteractorImpl from a dependency taken from the given Koin scope;
 * the object holds no fields, so one instance serves every registration that passes it as a
 * definition.
 */
package com.alsavia.di

import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor
import com.quanelor.interactor.refvalues.listingcategory.impl.GetListingCategoryInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Reads one listing category by key through CategoriesLocalDataSource.
 */
internal object RefValueModuleListingCategoryModuleClosure1x4 : (Scope, DefinitionParameters) -> GetListingCategoryInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListingCategoryInteractor =
        GetListingCategoryInteractorImpl(scope.get())
}

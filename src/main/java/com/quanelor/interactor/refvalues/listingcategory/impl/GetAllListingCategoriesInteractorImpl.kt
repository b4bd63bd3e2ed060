/*
 * Serves every listing category by delegating directly to the local categories data source. It
 * adds no filtering, sorting or caching of its own, so the list comes back exactly as that source
 * returns it.
 */
package com.quanelor.interactor.refvalues.listingcategory.impl

import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.interactor.refvalues.listingcategory.GetAllListingCategoriesInteractor

class GetAllListingCategoriesInteractorImpl(
    private val categoriesLocalDataSource: CategoriesLocalDataSource
) : GetAllListingCategoriesInteractor {

    override fun execute(): List<ListingCategory> = categoriesLocalDataSource.getAllListingCategories()
}

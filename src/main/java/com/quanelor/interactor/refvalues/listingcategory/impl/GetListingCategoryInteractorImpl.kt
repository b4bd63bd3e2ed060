/*
 * Resolves a listing category key by forwarding it unchanged to the local categories data source.
 * That source's nullable result is passed straight through, so for a key the source cannot match,
 * the caller receives whatever the source returns, including null, and must handle it.
 */
package com.quanelor.interactor.refvalues.listingcategory.impl

import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor

class GetListingCategoryInteractorImpl(
    private val categoriesLocalDataSource: CategoriesLocalDataSource
) : GetListingCategoryInteractor {

    override fun execute(key: ListingCategoryKey): ListingCategory? = categoriesLocalDataSource.getListingCategory(key)
}

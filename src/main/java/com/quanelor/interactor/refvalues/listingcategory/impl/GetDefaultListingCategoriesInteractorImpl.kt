/*
 * Returns the default category keys by forwarding to the local categories data source. It applies
 * no filtering, and gives no fallback when that list is empty, so callers get the source's keys as
 * they are.
 */
package com.quanelor.interactor.refvalues.listingcategory.impl

import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor

class GetDefaultListingCategoriesInteractorImpl(
    private val categoriesLocalDataSource: CategoriesLocalDataSource
) : GetDefaultListingCategoriesInteractor {

    override fun execute(): List<ListingCategoryKey> = categoriesLocalDataSource.getDefaults()
}
